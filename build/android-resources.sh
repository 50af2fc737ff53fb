#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs copied to target/aar-files and links the app's
# resources with Debian's aapt2 into target/aapt/resources.ap_ and the R classes.
# Argument: the framework-res.apk to link against.
set -euo pipefail
framework=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aars=$target/aar-files
work=$target/aapt
rm -rf "$work" "$target/test-aar-classes" "$target/generated-sources/aapt"
mkdir -p "$work/flat" "$work/aar" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/aapt/r"

# Classes: main AARs into target/classes, the test-only ones into target/test-aar-classes.
unpack_classes() { # aar-dir destination
    mkdir -p "$1/classes"
    (cd "$1/classes" && jar xf "$1/classes.jar" && for lib in "$1"/libs/*.jar; do [ -f "$lib" ] && jar xf "$lib"; done
     rm -rf META-INF)
    cp -a "$1/classes/." "$2/"
}
resources=()
packages=()
for aar in "$aars"/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/aar/$name
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && unpack_classes "$dir" "$target/classes"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # An R class is made for each library whose code reads one, but for the two whose R.java is
    # committed with fixed ids.
    case "$package" in
        androidx.cardview|androidx.recyclerview) ;;
        *) [ -f "$dir/classes.jar" ] && grep -rqa "${package//.//}/R\\\$" "$dir/classes" &&
               packages+=("$package") ;;
    esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
        resources+=(-R "$work/flat/$name.zip")
    fi
done
for aar in "$aars"/test/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f "$aars/main/$name.aar" ] && continue
    dir=$work/aar/test-$name
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && unpack_classes "$dir" "$target/test-aar-classes"
done

# The ids of the two committed library R classes stay as they are.
for r in "$base"/src/main/java/androidx/{cardview,recyclerview}/R.java; do
    awk '/public static final class/ { type = $5 }
         type != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
             name = $5; value = $7; sub(/;/, "", value)
             if (type == "style") gsub(/_/, ".", name)
             printf "in.myinnos.batteryinfopro:%s/%s = 0x%08x\n", type, name, value
         }' "$r"
done | sort -u > "$work/stable-ids.txt"

aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${resources[@]}" -R "$work/flat/app.zip" -A "$base/src/main/assets" \
    --extra-packages "$extra" --stable-ids "$work/stable-ids.txt" \
    --java "$target/generated-sources/aapt/r" -o "$work/resources.ap_"
