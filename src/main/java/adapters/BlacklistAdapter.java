package adapters;

import android.content.Context;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapter.ContactAdapter;

import java.util.ArrayList;

/**
 * The blacklist screen's rows are contact rows; the flag it passes picks the list a removal saves.
 */
public class BlacklistAdapter extends ContactAdapter {
    public BlacklistAdapter(Context context, ArrayList<MyContact> contacts, View emptyPanel, FloatingActionButton deleteButton, boolean blacklist) {
        super(context, contacts, emptyPanel, deleteButton, blacklist);
    }
}
