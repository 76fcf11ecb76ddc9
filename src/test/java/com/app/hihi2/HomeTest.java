/*
 * Robolectric tests that start the app through its launcher intent and check Home's buttons and
 * the ViewPage screens they open. button() creates Home once per test and finds a button by its
 * position, click() presses it and takes the intent it started, and open() builds ViewPage from
 * that intent. Each test then checks the page's WebView through its Robolectric shadow.
 */
package com.app.hihi2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Entry i is the address expected after clicking button i, so this order must match the layout
	 * order of the section buttons.
	 */
	static final String[] URLS = { "http://sportsnews.example/", "http://livescore.sportsnews.example/",
			"http://sportsnews.example/teams-news", "http://sportsnews.example/contact-us",
			"https://www.facebook.com/sportsnewspage", "https://twitter.com/sportsnewssite" };

	/**
	 * Null at the start of each test because JUnit makes a new instance per test; the first
	 * button() call fills it.
	 */
	Home home;

	static Intent launcher() {
		// Resolves the launcher activity as the platform would, so start() can check that Home is
		// the entry point.
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.hihi2");
	}

	/** Home's button at this place in its layout, Home started as Android starts it. */
	Button button(int index) {
		if (home == null) {
			home = Robolectric.buildActivity(Home.class, launcher()).setup().get();
		}
		// The buttons are assumed to be direct children of the first view under the content frame;
		// a wrong index returns null, and a non-button child fails the cast.
		return (Button) ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(index);
	}

	Intent click(int index) {
		button(index).performClick();
		// Takes the next recorded intent off the shadow's queue, or null if the click started
		// nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	ViewPage open(int index) {
		Intent next = click(index);
		assertEquals(ViewPage.class.getName(), next.getComponent().getClassName());
		// setup() runs create, start and resume, so the page has already begun loading its URL
		// before the test checks it.
		return Robolectric.buildActivity(ViewPage.class, next).setup().get();
	}

	static WebView web(ViewPage page) {
		return page.findViewById(R.id.web_browser);
	}

	@Test
	public void start() {
		assertEquals(Home.class.getName(), launcher().getComponent().getClassName());
		// Seven buttons: the six sections in URLS and the share button at index 6.
		for (int i = 0; i < 7; i++) {
			assertTrue(button(i).isShown());
		}
	}

	@Test
	public void sectionsOpenViewPage() {
		for (int i = 0; i < URLS.length; i++) {
			ViewPage page = open(i);
			assertEquals(button(i).getText(), page.getTitle());
			assertEquals(URLS[i], shadowOf(web(page)).getLastLoadedUrl());
		}
	}

	@Test
	public void share() {
		Intent chooser = click(6);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("ادعوكم لتجربة التطبيق الجديد"));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.app.hihi2"));
	}

	@Test
	public void loadingDialogHidesPastAQuarter() {
		ViewPage page = open(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Progress 25 leaves the dialog open and 26 closes it, so it hides only above 25.
		shadowOf(web(page)).getWebChromeClient().onProgressChanged(web(page), 25);
		assertTrue(dialog.isShowing());
		shadowOf(web(page)).getWebChromeClient().onProgressChanged(web(page), 26);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void whatsappLinksLeaveTheWebView() {
		ViewPage page = open(0);
		WebViewClient client = shadowOf(web(page)).getWebViewClient();
		// A plain http link returns false, starts no activity and is loaded into the view, while
		// the whatsapp link returns true and leaves that loaded URL unchanged.
		assertFalse(client.shouldOverrideUrlLoading(web(page), "http://sportsnews.example/a"));
		assertNull(shadowOf(page).getNextStartedActivity());
		assertTrue(client.shouldOverrideUrlLoading(web(page), "whatsapp://send?text=hi"));
		assertEquals("http://sportsnews.example/a", shadowOf(web(page)).getLastLoadedUrl());
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("whatsapp://send?text=hi"), view.getData());
	}

	@Test
	public void backGoesBackOnlyWithHistory() {
		ViewPage page = open(0);
		page.findViewById(R.id.back_button).performClick();
		// goBack runs only when the view reports history.
		assertEquals(0, shadowOf(web(page)).getGoBackInvocations());
		shadowOf(web(page)).setCanGoBack(true);
		page.findViewById(R.id.back_button).performClick();
		assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
	}

	@Test
	public void textViewAndLoadErrorFinishThePage() {
		ViewPage page = open(0);
		page.findViewById(R.id.text).performClick();
		assertTrue(page.isFinishing());
		page = open(1);
		shadowOf(web(page)).getWebViewClient().onReceivedError(web(page), -2, "", URLS[1]);
		assertTrue(page.isFinishing());
	}

	@Test
	public void menuItemFinishesThePage() {
		ViewPage page = open(2);
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		// Item 0 of the menu the page builds in onCreateOptionsMenu.
		page.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
		assertTrue(page.isFinishing());
	}
}
