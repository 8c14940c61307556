/*
 * Renders each eMenu as a card with its title and the "board" drawable, and sends a tap to one of
 * two screens. On every bind it reads the stored rows through UyeGirisDao.tumFavoriler and keeps
 * the first email in emaili. When menu_func is "1", a tap passes the eMenu itself to
 * BursEgitimDetayActivity. Any other value wraps the title and list URL in an AnaMenu for
 * DislinkActivity. The constructor keeps the caller's list as given, so RecyclerView shows later
 * changes only after a notify call.
 */
package com.tordalia.tgd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class eMenuAdapter extends RecyclerView.Adapter<eMenuAdapter.CardTasarimTutucu> {
    private Context mContext;
    private List<eMenu> anaMenuList;
    private UyeGirisSQLHelper vt;
    private Context context;
    private String emaili;

    public eMenuAdapter(Context mContext, List<eMenu> anaMenuList) {
        this.mContext = mContext;
        this.anaMenuList = anaMenuList;
    }

    @Override
    public CardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_tasarim, parent, false);
        return new CardTasarimTutucu(view);
    }

    @Override
    public void onBindViewHolder(CardTasarimTutucu holder, int position) {
        // Declared final so the click listener captures the entry for this position at bind time;
        // a recycled holder gets a new listener when it is bound again.
        final eMenu anaMenu = anaMenuList.get(position);
        emaili = "";
        vt = new UyeGirisSQLHelper(mContext);
        // Uses the email of the first stored row, or "" when no row exists.
        ArrayList<UyeGiris> uyeler = new UyeGirisDao().tumFavoriler(vt);
        if (uyeler.isEmpty()) {
            emaili = "";
        } else {
            emaili = uyeler.get(0).getEmail();
        }

        holder.textViewMenuAd.setText(anaMenu.getMenu_ad());

        // Looks the drawable up by name at runtime, so every card shows the same image.
        holder.imageViewMenuResim.setImageResource(
                mContext.getResources().getIdentifier("board", "drawable", mContext.getPackageName()));

        holder.menu_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting the constant first keeps the check null-safe for entries built without
                // menu_func.
                if ("1".equals(anaMenu.getMenu_func())) {
                    Intent intent = new Intent(mContext, BursEgitimDetayActivity.class);
                    intent.putExtra("nesne", anaMenu);
                    mContext.startActivity(intent);
                } else {
                    AnaMenu menu = new AnaMenu();
                    menu.setMenu_id(1);
                    menu.setMenu_ad(anaMenu.getMenu_ad());
                    // The entry's list URL goes into the AnaMenu's menu_func slot, and the id is
                    // fixed at 1 for DislinkActivity.
                    menu.setMenu_func(anaMenu.getMenu_api());

                    Intent intent = new Intent(mContext, DislinkActivity.class);
                    intent.putExtra("nesne", menu);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return anaMenuList.size();
    }


    /**
     * Looks up the card, title and image views once for each inflated card so that binding can
     * reuse them.
     */
    public class CardTasarimTutucu extends RecyclerView.ViewHolder {

        private ImageView imageViewMenuResim;
        private TextView textViewMenuAd;
        private CardView menu_card;

        public CardTasarimTutucu(View itemView) {
            super(itemView);

            menu_card = itemView.findViewById(R.id.menu_card);
            textViewMenuAd = itemView.findViewById(R.id.menuTV);
            imageViewMenuResim = itemView.findViewById(R.id.menuIV);
        }
    }

}
