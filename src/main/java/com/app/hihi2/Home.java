/*
 * Home screen of public click handlers. Each one stores an address and a title in Global and then
 * opens ViewPage, which reads both fields when it is created, so they must be set before showPage
 * runs. The share handler is the exception: it sends a plain-text invitation through the system
 * chooser.
 */
package com.app.hihi2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Home extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}
	
	public void b1(View v){
		Global._URL = "http://sportsnews.example/";
		Global._Title = "الاخبار";
		showPage();
	}
	
	public void b2(View v){
		Global._URL = "http://livescore.sportsnews.example/";
		Global._Title = "جدول البطولات";
		showPage();
	}
	
	public void b3(View v){
		Global._URL = "http://sportsnews.example/teams-news";
		Global._Title = "الاهداف";
		showPage();
	}
	
	public void b4(View v){
		Global._URL = "http://sportsnews.example/contact-us";
		Global._Title = "اتصل بنا";
		showPage();
	}
	
	public void facebook(View v){
		Global._URL = "https://www.facebook.com/sportsnewspage";
		Global._Title = "فيس بوك";
		showPage();
	}
	
	public void twitter(View v){
		Global._URL = "https://twitter.com/sportsnewssite";
		Global._Title = "تويتير";
		showPage();
	}
	
	public void share(View v){
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "ادعوكم لتجربة التطبيق الجديد"
												+"\n"+"لـ ملاعب اليوم"+ "\n" + "يمكنكم تحميل التطبيق من هنا " 
												+ "\n" + "https://play.google.com/store/apps/details?id=com.app.hihi2");
		sendIntent.setType("text/plain");
		// Wrapping the intent in a chooser lists every app that accepts plain text, rather than
		// going straight to a default app.
		startActivity(Intent.createChooser(sendIntent, "الرجاء تحديد طريقة الارسال"));
	}
	
	
	/**
	 * Sends no extras, because ViewPage takes its address and title from Global instead.
	 */
	private void showPage(){
		startActivity(new Intent(this, ViewPage.class));
	}
	
}
