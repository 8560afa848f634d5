package app.files.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public final class DeleteClickListener implements View.OnClickListener {

    public final MyFilesAdapter adapter;
    public final int position;

    public DeleteClickListener(MyFilesAdapter paramMyFilesAdapter, int paramInt) {
        adapter = paramMyFilesAdapter;
        position = paramInt;
    }

    public final void onClick(View paramView) {
        MyFilesAdapter adapter = this.adapter;
        int position = this.position;
        // Removal runs only through DeleteConfirmListener, which is paired with "Yes"; "No" is
        // paired with null and changes nothing.
        b.b.c.g.a localBuilder = new b.b.c.g.a(adapter.context);
        AlertController.b_2 params = localBuilder.a;
        params.f = "Are you sure you want to remove this file?";
        DialogInterface.OnClickListener localOnClickListener = new DeleteConfirmListener(adapter, position);
        params.g = "Yes";
        params.h = localOnClickListener;
        DialogInterface.OnClickListener localOnClickListener2 = null;
        params.i = "No";
        params.j = localOnClickListener2;
        localBuilder.a().show();
    }
}
