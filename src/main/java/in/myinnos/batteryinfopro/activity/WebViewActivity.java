/*
 * Reads the title and address from the launching intent and loads the address into a WebView under
 * the toolbar. Its client shows the progress bar from each page start until that page finishes.
 * With no extras or no address, the title is empty and nothing loads. Back walks the WebView
 * history first and closes with the fade only when there is none.
 */
package in.myinnos.batteryinfopro.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.ActWebActivityBinding;

/**
 * Shows one web page (extras TOOLBAR_TITLE and WEB_URL) inside the app.
 */
public class WebViewActivity extends AppCompatActivity {

    ActWebActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActWebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Defaults for an intent without extras: empty title and no page.
        String title = "";
        String url = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("TOOLBAR_TITLE", "");
            // With no default given, a missing key yields null, which the load step checks.
            url = bundle.getString("WEB_URL");
        }

        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbarLayout.toolbarTitle.setText(title);
        binding.toolbarLayout.toolbarBack.setOnClickListener(view -> closeView());

        // Links open inside this view; the progress bar shows while a page loads.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        if (url != null) {
            // Shown before loadUrl so the bar covers the gap until onPageStarted runs.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.webview.loadUrl(url);
        } else {
            // No address: the bar is hidden and the view stays blank.
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    public void closeView() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the view; only with no history left
        // does the activity close.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
