/*
 * Static helpers called from the game engine for platform features: keeping a pair of counters on
 * external storage, opening web, store, dialer and SMS screens, sharing text or images, scheduling
 * notifications, sending analytics events, checking installed packages, controlling screen sleep
 * and watching network state. Most methods act on the one activity held in mActivity. Network
 * changes and SMS results go back to native code through onChangeNetwork and ongtin, each posted
 * to the game's GL thread. The counter pair is written to three copies and read back from the
 * first copy that yields two integers.
 */
package com.games.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.diamond.gcm.GCMHelper;
import com.facebook.appevents.AppEventsLogger;
import com.game.cotuong.coup.R;
import com.games.activities.GameActivity;
import com.games.utils.MyUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.receiver.NetworkChangeReceiver;
import com.receiver.NotifyReceiver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class GameHelper {
	/**
	 * Request code for the SMS screen; onAcResult reacts only to this code.
	 */
	private static final int RESULT_SEND_SMS = 8002;
	/**
	 * Read once when the class is initialized and not updated afterwards, so every static helper
	 * uses whatever GameActivity.appActivity held at that moment.
	 */
	private static Activity mActivity = GameActivity.appActivity;
	private static GameHelper mInstance = null;	
	/**
	 * Receiver currently registered for connectivity changes, or null; kept so it can be
	 * unregistered before a replacement is added.
	 */
	private NetworkChangeReceiver mNetworkChangeReceiver = null;
    public static GameHelper getInstance() {
		if(mInstance == null)
			mInstance = new GameHelper();
		return mInstance;
	}
	private GameHelper()
	{
	}
    /**
     * Reads two ints in DataInputStream big-endian order and returns them as {first, second};
     * returns null when the file is missing, unreadable or shorter than eight bytes.
     */
    private static int[] getCountFire(String path)
    {
        int[] re = null;
        FileInputStream file_in = null;
    	try {
		    File input_file = new File(path);
		    file_in = new FileInputStream(input_file);
		    DataInputStream data_in = new DataInputStream(file_in);
		    
		    int n1 =  data_in.readInt();
		    int n2 =  data_in.readInt();

		    re = new int[2];
		    re[0] = n1;
 	    	re[1] = n2;

            data_in.close();			
            file_in.close();			
        	}
		catch(Exception ex){
		    ex.printStackTrace();
		    // A short file throws before the closes above, so the file is closed here.
		    try {
		        if(file_in != null)
		            file_in.close();
		    }
		    catch(Exception e){
		    }
		}    	
    	return re;
    	
    }
    /**
     * Overwrites the file with exactly eight bytes, n1 then n2 as big-endian ints, the layout
     * getCountFire reads back; failures are only printed.
     */
    private static void writeCountFire(String path,int n1,int n2)
    {
		try {
	    	File output_file = new File(path);
	    	FileOutputStream file_out = new FileOutputStream(output_file);
	 		DataOutputStream data_out = new DataOutputStream(file_out);
		    data_out.writeInt(n1);
		    data_out.writeInt(n2);
		    data_out.flush();
		    data_out.close();
		    file_out.close();
		  }
		catch(Exception ex){
		    ex.printStackTrace();
		}    	
    	
    }

    /**
     * Writes the same pair to three locations under external storage, each in its own try block so
     * a failure at one path does not stop the others.
     */
    public static void writeCountFireChess(int nn,int nu)
    {
    	
    	try {
        	String baseDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        	try {
        		String path1 = baseDir + "/Android/data";
        		File file = new File(path1);
        		// Parent directories are created first so the FileOutputStream in writeCountFire
        		// has a directory to create the file in.
        		file.mkdirs();

        		path1 = baseDir + "/Android/data/com.chess";
        		File file1 = new File(path1);
        		file1.mkdirs();
        		
    	    	writeCountFire(baseDir + "/Android/data/com.chess/data.dat", nn, nu);

        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}
        	try {
        		String path1 = baseDir + "/system";
        		File file = new File(path1);
        		file.mkdirs();

        		path1 = baseDir + "/system/data";
        		File file1 = new File(path1);
        		file1.mkdirs();        		
        		
        		path1 = baseDir + "/system/data/com.chess";
        		File file2 = new File(path1);
        		file2.mkdirs();
                
        		writeCountFire(baseDir + "/system/data/com.chess/data.dat", nn, nu);
        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}
        	try {
        		String path1 = baseDir + "/.system";
        		File file = new File(path1);
        		file.mkdirs();

        		path1 = baseDir + "/.system/data";
        		File file1 = new File(path1);
        		file1.mkdirs();        		
        		
        		path1 = baseDir + "/.system/data/com.chess";
        		File file2 = new File(path1);
        		file2.mkdirs();
	    	    writeCountFire(baseDir + "/.system/data/com.chess/data.dat", nn, nu);        		
        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}

    	}
    	catch(Exception ex){
		    ex.printStackTrace();
		}    	
    	
    	
    }
    /**
     * Returns the stored pair as "first,second", trying the three copies in the order
     * writeCountFireChess writes them and stopping at the first one that reads fully.
     */
    public static String getCountFireChess()
    {
    	int[] re = null;
    	
    	try {
        	String baseDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        	try {
    	    	String path1 = baseDir + "/Android/data/com.chess/data.dat";
    	    	re = getCountFire(path1);
        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        	}
        	// Later copies are read only when every earlier one returned null.
        	if(null == re) {
        		try {
        	    	String path1 = baseDir + "/system/data/com.chess/data.dat";
        	    	re = getCountFire(path1);
        		}
            	catch(Exception ex)
            	{
            		ex.printStackTrace();
            	}
        	}
        	if(null == re) {
        		try {
        	    	String path1 = baseDir + "/.system/data/com.chess/data.dat";
        	    	re = getCountFire(path1);
        		}
            	catch(Exception ex)
            	{
            		ex.printStackTrace();
            	}
        	}        	
        	
    	}
    	catch(Exception ex){
		    ex.printStackTrace();
		}    	
    	
    	// Falls back to "0,0" when no copy can be read; for example, a pair stored as 3 and 7
    	// gives "3,7".
    	String sre = "0,0";
    	if(null != re && re.length == 2)
    		sre = String.format("%d,%d",re[0],re[1]);
    	
    	return sre;
    }
	/**
	 * If no app can handle the link, the ActivityNotFoundException is swallowed and nothing opens.
	 */
	public static void openWeb(String link)
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
		try {
            mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
	/**
	 * Tries the store app's market scheme first and falls back to the web store page when no
	 * activity handles it; the fallback call is not guarded.
	 */
	public static void gotoStore(String appId)
	{
		Intent intent = new Intent("android.intent.action.VIEW",
		        Uri.parse("market://details?id=" + appId));
		    try {
		        mActivity.startActivity(intent);
		    } catch (ActivityNotFoundException e) {
		        mActivity.startActivity(new Intent("android.intent.action.VIEW",
		                Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
		    }
	}
	/**
	 * Same store-then-web fallback as gotoStore, using this app's own package name.
	 */
	public static void rate()
	{
		Intent intent = new Intent("android.intent.action.VIEW",
        Uri.parse("market://details?id=" + mActivity.getPackageName()));
		    try {
		        mActivity.startActivity(intent);
		    } catch (ActivityNotFoundException e) {
		        mActivity.startActivity(new Intent("android.intent.action.VIEW",
		                Uri.parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
		    }
		
	}
	/**
	 * Opens the messaging app with the number and body filled in; the user still sends it. The
	 * result arrives through onAcResult under RESULT_SEND_SMS, and any launch failure shows a
	 * toast.
	 */
	public static void gtin(String phoneNo,String content)
	{
        Uri uri = Uri.parse("smsto:"+phoneNo);    
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);   
        smsIntent.putExtra("sms_body", content);  
        smsIntent.putExtra("exit_on_sent", true);  
        try {    
        	mActivity.startActivityForResult(smsIntent,RESULT_SEND_SMS);    
        } catch (Exception ex) { 
            Toast.makeText(mActivity, "Your sms has failed...",    
            Toast.LENGTH_LONG).show();    
            ex.printStackTrace();    
        }		
	}
	/**
	 * ACTION_DIAL only opens the dialer with the number entered; no call is placed.
	 */
	public static void goid(String num)
	{
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
		mActivity.startActivity(intent);		
	}
    /**
     * Shares this app's web store link as plain text, with the app name as the subject, through
     * the system chooser.
     */
    public static void shareApp() {
    	String link = "https://play.google.com/store/apps/details?id=";
    	link += mActivity.getPackageName();
    	
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");         
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT,link);        
        
        mActivity.startActivity(Intent.createChooser(sharingIntent,"Share link using"));
    	
    }
    public static void shareLinkApp(String link) 
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");         
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT,link);        
        mActivity.startActivity(Intent.createChooser(sharingIntent,"Share link using"));    	
    }
    public static void shareImg(String path,String title)
    {
    	// An empty result means nothing was saved, and the share is skipped.
    	String imgPath = MyUtil.saveBitmapToMedia(mActivity, path);
    	if(imgPath.length() != 0)
    	{
        	// The saved image's content URI is turned into a file path, then back into a file URI
        	// for EXTRA_STREAM alongside the store link text.
        	String mediaPath = MyUtil.getPathFromMediaUri(mActivity,Uri.parse(imgPath));
        String link = "https://play.google.com/store/apps/details?id=";
        link += mActivity.getPackageName();    		
        
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT,link);
        share.setType("image/*");
        File imageFileToShare = new File(mediaPath);
        Uri uri = Uri.fromFile(imageFileToShare);
        share.putExtra(Intent.EXTRA_STREAM, uri);		             
	    mActivity.startActivity(Intent.createChooser(share, "Share Score!"));    		
    	}    	
    }

    /**
     * Scheduling is delegated to NotifyReceiver.setAlarm with the given time and message.
     */
    public static void addNotify(long time,String msg)
    {
    	NotifyReceiver nr = new NotifyReceiver();
    	nr.setAlarm(mActivity, time, msg);
    }
	public static String getGCMID() {
		String registrationId = GCMHelper.getInstance().getRegistrationId(mActivity);
		return registrationId;
	}    
	
    /**
     * isEnable true clears FLAG_KEEP_SCREEN_ON so the screen may sleep; false sets it. The change
     * is posted to the UI thread, and any exception is ignored.
     */
    public static void setSleepMode(final boolean isEnable)
    {
    	GameActivity.appActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
	 				if(isEnable)
	 				{
	 					mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    			
	 				}
	 				else
	 				{
	 					mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    			
	 				}            					
				}
				catch(Exception ex)
				{
					
				}
			}
    		
    	});

		    
    }
    /**
     * True only if the package manager knows the package.
     */
    public static boolean checkInstallStep1(String packageName)
    {
    	PackageManager pm = mActivity.getPackageManager();
		boolean app_installed = false;  
		try {  
		    @SuppressWarnings("unused")
			PackageInfo info = pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);  
		    app_installed = true;  
		}  
		catch (PackageManager.NameNotFoundException e) {  
		    app_installed = false;  
		}      	
		return app_installed;
    }

    /**
     * Gives the same answer as checkInstallStep1 for the same package.
     */
    public static boolean checkInstallStep2(String packageName)
    {
    	boolean re = checkInstallStep1(packageName);
    	return re;
    }
    
    public static void sendCustomAppEventViaFB(String event)
    {
    	// turn all . into _
    	String s = event.replace(".", "_");
    	// if it's 40 chars or longer trim it to 39
    	String s1 = (s.length() >= 40) ? s.substring(0, 39) : s;    	
        // A new logger is created on each call, bound to mActivity.
        AppEventsLogger fbeventloger = AppEventsLogger.newLogger(mActivity);
        fbeventloger.logEvent(s1);    	
    }
    

/*
	Logs that a content item has been selected.
	→params: 
		(content_type: String,id: String): 
			String
			The content category to which this item belongs; also sent as the item name.
			String
			The unique identifier of an item that has been selected.
	*/
	public static void logFIREventSelectContent(String contentType, String contentId)
	{
		// The content type goes into both ITEM_NAME and CONTENT_TYPE.
		Bundle bundle = new Bundle();
	    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
	    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentType);
	    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
	    FirebaseAnalytics.getInstance(mActivity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}

	/*
	Logs a purchase refund with its transaction ID, currency and refunded value.
	→params: 
		(currency: String,value: Number,trandId: String): 
			Currency code
			Refunded amount
			Transaction ID
	*/
	public static void logFIREventPurchaseRefund(String currency, float value,String trandId)
	{
		Bundle bundle = new Bundle();
	    bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, trandId);
	    bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
	    bundle.putFloat(FirebaseAnalytics.Param.VALUE, value);
	    FirebaseAnalytics.getInstance(mActivity).logEvent(FirebaseAnalytics.Event.PURCHASE_REFUND, bundle);
	}

/*
	Logs that a player has leveled up in the game.
	→params: 
		(level: Number, character: String): 
			int
			The level that the player just achieved.
			String
			The name of the character that the player is using.
	*/
	public static void logFIREventLevelUp(int level, String character)
	{
		Bundle bundle = new Bundle();
	    bundle.putInt(FirebaseAnalytics.Param.LEVEL, level);
	    bundle.putString(FirebaseAnalytics.Param.CHARACTER, character);
	    FirebaseAnalytics.getInstance(mActivity).logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle);
	}

/*
	Sets a user property.
	→params: 
		(value: String, forName: String): 
			String
			The value to associate with the user property.
			String
			Name of the user property.
	*/
	public static void FIRSetUserPropertyString(String value,String forName)
	{
		FirebaseAnalytics.getInstance(mActivity).setUserProperty(forName, value);		
	}

/*
	Subscribes to a messaging topic.
	→params: 
		(topic: String): 
			String
			Topic to subscribe to.
	*/
	public static void FIRscribeToTopic(String topic)
	{
		// Subscription is requested from FirebaseMessaging without waiting for its result.
		FirebaseMessaging.getInstance().subscribeToTopic(topic);
	}
	
   
	/**
	 * Same store-then-web fallback as gotoStore; openOtherVersion below is identical.
	 */
	public static void openNewGame(String packageName)
	{

		Intent intent = new Intent("android.intent.action.VIEW",
		        Uri.parse("market://details?id=" + packageName));
		try {
            mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
            mActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));		
		}
		
	}

	public static void openOtherVersion(String packageName)
	{
		Intent intent = new Intent("android.intent.action.VIEW",
		        Uri.parse("market://details?id=" + packageName));
		try {
            mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
            mActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));		
		}		
	}
    /**
     * Opens the developer page in the store app, or the web store developer page when no activity
     * handles the market link.
     */
    public void openDeveloper(String developerId) {
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("market://developer?id=" +  developerId));
		try {
            mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
            mActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id="+developerId)));	
		}
  
    }  
    
    /**
     * Reports 1 for Wi-Fi, 2 for mobile data or 0 for neither. Wi-Fi is checked first, so with
     * both up the result is 1. The value is passed to native code on the GL thread.
     */
    public void detectNetwork() {
        Log.d("app", "detectNetwork");
        int type = 0;
		ConnectivityManager connManager = (ConnectivityManager) GameActivity.appActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (mWifi != null && mWifi.isConnectedOrConnecting()) {
			type = 1;
		} else if (mMobile != null && mMobile.isConnectedOrConnecting()) {
			type = 2;
		} else {
			type = 0;
		}
		
		// Copied into a final local so the Runnable can capture it.
		final int i = type;
		try {

			if(null != GameActivity.appActivity)
			{

				GameActivity.appActivity.runOnGLThread(new Runnable()
				{

					@Override
					public void run() {
						getInstance().onChangeNetwork(i);
					}

				});
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
    }
    
    /**
     * Any receiver already held is unregistered before a new one is added, so repeated calls keep
     * only one receiver registered.
     */
    public void registerNetworkChange(Activity ac) {
    	try {
        	if(mNetworkChangeReceiver != null) {
        		ac.unregisterReceiver(mNetworkChangeReceiver) ;
        		mNetworkChangeReceiver = null;
        	}
        	
        	mNetworkChangeReceiver = new NetworkChangeReceiver();
        	ac.registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)); 
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	

    }
    
    /**
     * Safe to call with none registered; the held reference is cleared after unregistering.
     */
    public void unRegisterNetworkChange(Activity ac) {
    	try {
        	if(mNetworkChangeReceiver != null) {
        		ac.unregisterReceiver(mNetworkChangeReceiver) ;
        		mNetworkChangeReceiver = null;
        	}
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}

    }

    /**
     * Returns true only for RESULT_SEND_SMS. It then reports ongtin(1) on the GL thread whatever
     * resultCode the messaging app returned; any other request code returns false untouched.
     */
    public boolean onAcResult(int requestCode, final int resultCode, Intent data) {
    	boolean re = false;
        if (requestCode ==  RESULT_SEND_SMS) {
        	Log.d("DiamondFightingActivity","resultCode="+resultCode);
			((GameActivity)mActivity).runOnGLThread(new Runnable() {
	
				@Override
				public void run() {
					ongtin(1);
					
				}
				
			});
        	re = true;
        }
        return re;
    }

    
    /**
     * Implemented in native code; receives 0, 1 or 2 from detectNetwork.
     */
    public native void onChangeNetwork(int t);
    public native void ongtin(int v);
}
