/*
 * Web viewer that takes its title and address from Global, shows a loading dialog, and loads the
 * page in a WebView. ProgressChromeClient and WebBrowserFilter share the progress field. The first
 * dismisses the dialog as loading advances; the second dismisses it and closes the screen on a
 * load error. One text view closes the screen and the other steps back through the WebView
 * history.
 */
package com.app.hihi2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class ViewPage extends Activity {

    /**
     * Assigned in onCreate before either client is attached, so their callbacks find it set.
     */
    ProgressDialog progress = null;
    private WebView _WebView;
	
	TextView mText , mBack;
	
    
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    
    protected void onCreate(Bundle savedInstanceState) {
  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page);

		// Global is read only here in onCreate, so later changes do not affect an open page.
		setTitle(Global._Title);
	
        _WebView = findViewById(R.id.web_browser);
        mText  = findViewById(R.id.text);
        mBack  = findViewById(R.id.back_button);
        
        _WebView.getSettings().setDomStorageEnabled(true);
        _WebView.getSettings().setUseWideViewPort(true);
        // JavaScript and DOM storage are turned on for pages that depend on scripts. A wide
        // viewport with overview mode fits the page width to the screen.
        _WebView.getSettings().setJavaScriptEnabled(true);
        _WebView.getSettings().setLoadWithOverviewMode(true);
        _WebView.getSettings().setSupportZoom(true);
        _WebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        _WebView.getSettings().setDisplayZoomControls(false);
        _WebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        
        
         // The final two arguments make the dialog indeterminate and cancelable, so a back press
         // can dismiss it without stopping the load.
         this.progress = ProgressDialog.show(this, "", "جاري تحميل الصفحة", true, true);  
        _WebView.setWebViewClient(new WebBrowserFilter());
        _WebView.setWebChromeClient(new ProgressChromeClient());
        
        _WebView.loadUrl(Global._URL);
       
        mText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewPage.this.finish();
			}
		});
        
       
        mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				 // With no history left, a tap does nothing rather than closing the screen.
				 if (_WebView.canGoBack()) {
					 _WebView.goBack();
			        }
			}
		});
        
    }

 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
     MenuItem item = menu.add("القائمة الرئيسية");
     item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
     return true;
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     // The only item returns to the screen that started this page.
     finish();
     return true;
 }

    class ProgressChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int newProgress) { 
           progress.setProgress(newProgress);
           // Hide the loading dialog once a quarter of the page has loaded
           if(newProgress > 25)
           {
               // Later progress reports call dismiss again, which has no effect once the dialog is
               // gone.
               progress.dismiss();
           }
        }
    };
    
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity's reference to the WebView once the screen is destroyed.
        _WebView = null;
    }    


	
    private class WebBrowserFilter extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // WhatsApp links are handed over to the external app
            if (url != null && url.startsWith("whatsapp://")) {
                view.getContext().startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
            	view.loadUrl(url);
                return false;
            }
        }
        @Override
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progress.dismiss();
            // Any failed load ends this screen and returns to the one that opened it.
            ViewPage.this.finish();
        }        
    }
    
}
