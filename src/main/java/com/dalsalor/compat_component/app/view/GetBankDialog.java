/*
 * A bottom-aligned, full-width dialog holding a ListView of bank names built in onCreate. Row
 * positions line up with the banks list, so a tapped row maps straight back to its bean, and the
 * dialog closes before the callback runs.
 */
package com.dalsalor.compat_component.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.BankListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the bank of the card being bound from the banks the server lists; the picked
 * bank goes to onClick and the dialog closes.
 */
public class GetBankDialog extends Dialog {
    private final OnClick onClick;
    private final List<BankListBean.DataListBean> banks;

    public GetBankDialog(Context context, OnClick onClick, List<BankListBean.DataListBean> banks) {
        super(context, R.style.customDialog_1);
        this.onClick = onClick;
        this.banks = banks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Names are copied in list order, so adapter position i shows banks.get(i); a null banks
        // list fails here when the dialog is first shown.
        List<String> names = new ArrayList<>();
        for (BankListBean.DataListBean bank : banks) {
            names.add(bank.getBankName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first means anything the callback opens appears after this dialog has
            // started to close. A null onClick still closes the dialog.
            dismiss();
            if (onClick != null) {
                onClick.click(banks.get(position));
            }
        });
        setContentView(listView);
        Window window = getWindow();
        // The bottom gravity, MATCH_PARENT width and WRAP_CONTENT height are applied only when a
        // window exists; a short list then takes only the height it needs.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public interface OnClick {
        void click(BankListBean.DataListBean bean);
    }
}
