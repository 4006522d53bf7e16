/*
 * Callbacks from a push check: onShow after showing, onCancel otherwise.
 */
package com.evrarel.push;

public interface PushDialogListener {

	/**
	 * 点击确定
	 */
	public void onConfirm();
	
	/**
	 * 显示推广界面
	 */
	public void onShow();
	
	/**
	 * 没有可显示的推送
	 */
	public void onCancel(); 

}
