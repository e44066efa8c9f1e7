/*
 * Wires the filter screen's views into the fields of a MSGFilterActivity and later releases them.
 * A binding is made once, through either constructor, and each field is looked up by its layout id
 * under the given root. unbind then clears them all and may be called only once.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class MSGFilterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, so a null here marks the binding as
     * already released.
     */
    private MSGFilterActivity target;

    @UiThread
    public MSGFilterActivity_ViewBinding(MSGFilterActivity target) {
        // With no root given, views are searched from the activity window's decor view, so the
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MSGFilterActivity_ViewBinding(MSGFilterActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the stated class. A
        // missing id or a wrong view class throws, with the quoted field name in the message, so
        // the layout must hold all thirteen views.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", EditText.class);
        target.FilterName = Utils.findRequiredViewAsType(source, R.id.Filter_name, "field 'FilterName'", EditText.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        target.FilterNumber = Utils.findRequiredViewAsType(source, R.id.Filter_number, "field 'FilterNumber'", EditText.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.Jujuebtn = Utils.findRequiredViewAsType(source, R.id.Jujuebtn, "field 'Jujuebtn'", TextView.class);
        target.Tongyibtn = Utils.findRequiredViewAsType(source, R.id.Tongyibtn, "field 'Tongyibtn'", TextView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", LinearLayout.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", LinearLayout.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MSGFilterActivity target = this.target;
        // Reading and clearing target first makes a second unbind call fail at once instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.btnRight = null;
        target.timepicker = null;
        target.FilterName = null;
        target.line = null;
        target.FilterNumber = null;
        target.gridview = null;
        target.Jujuebtn = null;
        target.Tongyibtn = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
    }
}
