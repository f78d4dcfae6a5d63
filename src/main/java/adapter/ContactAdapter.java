package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import data.LogRepository;

import java.io.InputStream;
import java.util.List;

/**
 * One row per contact: picture, name, number and a remove button. blacklist tells which stored
 * list the rows belong to (true: the blacklist, false: the whitelist), so a removal saves that one.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {
    public final Context context;
    public final List<MyContact> contacts;
    public final View emptyPanel;
    // The delete-all button; the main screen's preview has none.
    public final FloatingActionButton deleteButton;
    public final boolean blacklist;

    public ContactAdapter(Context context, List<MyContact> contacts, View emptyPanel, boolean blacklist) {
        this(context, contacts, emptyPanel, null, blacklist);
    }

    public ContactAdapter(Context context, List<MyContact> contacts, View emptyPanel, FloatingActionButton deleteButton, boolean blacklist) {
        this.context = context;
        this.contacts = contacts;
        this.emptyPanel = emptyPanel;
        this.deleteButton = deleteButton;
        this.blacklist = blacklist;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView phone;
        public final View remove;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.contact_image);
            name = itemView.findViewById(R.id.contact_name);
            phone = itemView.findViewById(R.id.contact_phone);
            remove = itemView.findViewById(R.id.contact_remove);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MyContact contact = contacts.get(position);
        holder.name.setText(contact.getName());
        holder.phone.setText(contact.getPhone());
        // The stored image is the contact's URI; its photo comes from the contacts provider. Rows
        // without one keep the layout's plain background.
        holder.image.setImageDrawable(null);
        if (contact.getImage() != null) {
            InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(
                    context.getContentResolver(), Uri.parse(contact.getImage()));
            if (photo != null) holder.image.setImageBitmap(BitmapFactory.decodeStream(photo));
        }
        holder.remove.setOnClickListener(v -> remove(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Drops the row, saves the list it belongs to and keeps the empty panel and the delete-all
     * button (shown from 3 entries, as on the list screens) in step.
     */
    public void remove(int position) {
        contacts.remove(position);
        if (blacklist) {
            LogRepository.getInstance(context.getApplicationContext()).saveBlacklist(contacts);
        } else {
            LogRepository.getInstance(context.getApplicationContext()).saveContacts(contacts);
        }
        notifyDataSetChanged();
        emptyPanel.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        if (deleteButton != null) {
            deleteButton.setVisibility(contacts.size() >= 3 ? View.VISIBLE : View.GONE);
        }
    }
}
