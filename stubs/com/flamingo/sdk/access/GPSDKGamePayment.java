/* Channel SDK stand-in (sign-in, billing): a payment request. */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
	public String mItemName;
	public String mPaymentDes;
	public float mItemPrice;
	public int mItemCount;
	public Activity mCurrentActivity;
	public String mSerialNumber;
	public String mItemId;
	public String mReserved;
	public String mPlayerId;
	public String mPlayerNickName;
	public String mServerId;
	public String mServerName;
	public float mRate;
}
