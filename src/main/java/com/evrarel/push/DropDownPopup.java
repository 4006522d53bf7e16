package com.evrarel.push;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a lazily built popup below a given anchor view and hides it again; subclasses build the
 * window in createPopup and also receive clicks.
 */
public abstract class DropDownPopup implements View.OnClickListener {

	PopupWindow popupWindow;
	
	View anchorView;
	
	Activity activity;
	
    public DropDownPopup(Activity activity){
    	this.activity = activity;
    }
    
    /**
     * 创建弹出窗口
     */
    public abstract void createPopup();
    
    /**
     * 显示弹出列表
     * @param anchorView 锚点视图
     */
    public synchronized void show(View anchorView){
    	this.anchorView = anchorView;
        if(popupWindow == null){
            // createPopup must assign popupWindow, otherwise the isShowing call below throws
            // NullPointerException; it runs once, since later calls find the field set.
            createPopup();
        }
        if(!popupWindow.isShowing()){
            popupWindow.showAsDropDown(this.anchorView);
        }
    }
    
    /**
     * 关闭
     */
    public void hide(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    
}
