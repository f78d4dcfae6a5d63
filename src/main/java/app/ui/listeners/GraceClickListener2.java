/*
 * Click handler split by kind. Kind 0 passes the GraceActivity target and the clicked view to the
 * static selectOption. Any other kind sets value to 12 on a BaseActivity target and then refreshes
 * it.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

import app.dialog.BaseActivity;

public final class GraceClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GraceClickListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                GraceActivity.selectOption((GraceActivity) this.target, v);
                return;
            default:
                ((BaseActivity) this.target).value = 12;
                ((BaseActivity) this.target).refresh();
                return;
        }
    }
}
