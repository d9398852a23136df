/*
 * Wraps the AppConnect points SDK and keeps the player's current points balance for the remove-ads
 * flow. The constructor configures the SDK with the app ID, secret key and activity, registers
 * itself for server-pushed grants, and asks for the balance at once. Spending, adding and balance
 * queries are all asynchronous, so each success callback overwrites currenJiFeng with the total it
 * reports, while failure callbacks leave it as it was. defGon holds the price of removing ads.
 */
package com.PrireZa;

import android.app.Activity;

import com.datouniao.AdPublisher.AddNotifier;
import com.datouniao.AdPublisher.AppConfig;
import com.datouniao.AdPublisher.AppConnect;
import com.datouniao.AdPublisher.GetAmountNotifier;
import com.datouniao.AdPublisher.ReceiveNotifier;
import com.datouniao.AdPublisher.SpendNotifier;

public class PrirezaDTN implements GetAmountNotifier, SpendNotifier, AddNotifier,ReceiveNotifier {
	public float currenJiFeng = 0;
	public String name = "金币";
	private Activity activity = null;
	/**
	 * Price in points of removing ads; Tools compares currenJiFeng against it before spending.
	 */
	private int defGon = 150;
	private AppConnect appConnectInstance;
	
	/**
	 * 
	 * @param activity
	 * @param dtnID 应用ID(APPID)
	 * @param SecretKey 密匙
	 */
	public PrirezaDTN(Activity activity,String dtnID,String SecretKey) {
		super();
		this.activity = activity;
		AppConfig appConfig = new AppConfig();
		appConfig.setAppID(dtnID);
		appConfig.setSecretKey(SecretKey);
		appConfig.setCtx(activity );
		appConfig.setReceiveNotifier(this);

		appConnectInstance = AppConnect.getInstance(appConfig);
		// Asks for the balance right away; currenJiFeng stays 0 until GetAmountResponse arrives.
		appConnectInstance.GetAmount(this);
	}

	public void spendPoints(int gold) {
		// Only sends the request: the local balance changes later, in GetSpendResponse.
		this.appConnectInstance.SpendAmount(gold, this);
		System.out.println("消费金币："+gold);
	}
	

	public void getUpdatePintes(int getGold) {
		this.appConnectInstance.AddAmount(getGold, this);
	}
	
	
	public void getApps(){
		
		this.appConnectInstance.ShowAdsOffers();
	}

	/**
	 * Takes the new total from the SDK instead of adding locally, so the local balance cannot
	 * drift from the server's.
	 */
	public void GetAddResponse(String arg0, float arg1) {
		this.currenJiFeng = arg1;
	}

	public void GetAddResponseFailed(String arg0) {

	}

	public void GetSpendResponse(String arg0, float arg1) {
		this.currenJiFeng = arg1;
	}

	public void GetSpendResponseFailed(String arg0) {

	}

	public void GetAmountResponse(String _currencyName, final float amount) {
		this.currenJiFeng = amount;
		System.out.println("_currencyName : " + currenJiFeng);
	}

	public void GetAmountResponseFailed(String arg0) {
	}

	@Override
	public void GetReceiveResponse(String _currencyName, float receiveAmount,
			float totalAmount, String serverOrderID) {
		// Uses totalAmount, not receiveAmount: for example, a grant of 30 on a balance of 120 sets
		// currenJiFeng to 150.
		this.currenJiFeng = totalAmount;
		System.out.println("服务器返回金币 : " + totalAmount);
	}

	// 销毁AppConnect实例对象，释放资源占用
	@Override
	public void finalize() {
		// Must be the last call on this object, since it releases the SDK instance used by the
		// other methods.
		appConnectInstance.finalize();
	}

	public int getDefGon() {
		return defGon;
	}

	public void setDefGon(int defGon) {
		this.defGon = defGon;
	}
}
