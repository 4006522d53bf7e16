/*
 * Sets the dialog's private mShowing flag back to true through reflection, for example after
 * FileNameConfirmListener set it to false, so the dismiss after this click closes the dialog;
 * failures are only printed.
 */
package com.evrarel.esound.edit;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class KeepDialogOpenListener implements DialogInterface.OnClickListener {
    final EditActivity activity;
    KeepDialogOpenListener(EditActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为true，使对话框可以正常关闭
            field.set(dialog, true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
