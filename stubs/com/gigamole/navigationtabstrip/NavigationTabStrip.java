// Stand-in for the tab strip library: a plain view in the layout; the app calls nothing on it.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NavigationTabStrip extends View {

    public NavigationTabStrip(Context context) {
        super(context);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
