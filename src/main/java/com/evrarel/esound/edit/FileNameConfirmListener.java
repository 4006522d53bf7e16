/*
 * Confirms the typed file name: an empty name keeps the dialog open and reports an error, and any
 * other name lets the dialog close and starts the save.
 */
package com.evrarel.esound.edit;

import android.content.DialogInterface;
import android.os.Message;

import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;

import java.lang.reflect.Field;

class FileNameConfirmListener implements DialogInterface.OnClickListener
{
    final EditActivity activity;
    FileNameConfirmListener(EditActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String fileName = activity.readFileName(activity.fileNameEdit
                .getText());

        AppUtils.log("get from filed : " + fileName);
        if(fileName.equals(""))
        {
            try {
                // mShowing is private to the dialog's superclass, so it is set by reflection;
                // false makes the dismiss after this click do nothing.
                Field field = dialog.getClass().getSuperclass()
                        .getDeclaredField("mShowing");
                field.setAccessible(true);
                // 将mShowing变量设为false，表示对话框已关闭
                field.set(dialog, false);
                Message msg = new Message();
                msg.obj = activity.getString(R.string.filename_error);
                // Code 2 carries the error text in obj; it is skipped if the reflection above
                // throws.
                activity.sendMessage(2,msg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            try {
                Field field = dialog.getClass().getSuperclass()
                        .getDeclaredField("mShowing");
                field.setAccessible(true);
                // 将mShowing变量设为true，表示对话框未关闭
                field.set(dialog, true);
                // A failed field lookup is printed and skips startSave.
                activity.startSave(fileName);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
