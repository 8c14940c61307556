/*
 * Binds a list of Oturumlar to session cards in a RecyclerView. Each card shows the title, the
 * heading and a time/hall line, gets a colour image chosen by its position, and opens
 * SessionDetailActivity with its session when tapped. The adapter keeps the caller's list
 * reference rather than a copy, so that list must not change without the adapter being notified.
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

public class OturumlarAdaptor extends RecyclerView.Adapter<OturumlarAdaptor.oCardTasarimTutucu>
{
    private Context mContext;
    private ArrayList<Oturumlar> oturumlarListe;
    /**
     * Drawable names resolved only at runtime; each must match an existing drawable, since a
     * misspelt name is not caught when building.
     */
    private String[] ColorImages={
            "black",
            "grayblue",
            "kiremit",
            "koyumavi",
            "lightgreen",
            "mavi",
            "orange",
            "red"};

    public OturumlarAdaptor(Context mContext, ArrayList<Oturumlar> oturumlarListe) {
        this.mContext = mContext;
        this.oturumlarListe = oturumlarListe;
    }

    @Override
    public oCardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.session_card_tasarim,parent,false);
        return new oCardTasarimTutucu(v);
    }

    @Override
    public void onBindViewHolder(oCardTasarimTutucu holder, int position) {
        // Kept final so the click listener below captures the session for this exact position; the
        // listener is replaced on every bind, so a recycled card opens its new session.
        final Oturumlar o=oturumlarListe.get(position);
        holder.txtSessionAd.setText(o.getTanimi());
        holder.txtSessionDetails.setText(o.getBaslik());
        holder.txtSessionDetail2.setText("Time: "+o.getSaat()+" - Hall: "+o.getSalon());
        // Cycles through the eight colours by position: position 10 gives 10 % 8 = 2, the
        // "kiremit" image, and position 8 starts again at "black".
        int myIndex=position%ColorImages.length;

        // getIdentifier turns the name into a drawable id within this app's package, on every
        // bind.
        holder.sessionIV.setImageResource(mContext.getResources().getIdentifier(ColorImages[myIndex],
                "drawable",mContext.getPackageName()));

        holder.oturum_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent g=new Intent(mContext,SessionDetailActivity.class);
                // The whole session goes in as a Serializable extra under the key "nesne", which
                // the receiving activity must read with the same key.
                g.putExtra("nesne",o);
                mContext.startActivity(g);
            }
        });
    }

    @Override
    public int getItemCount() {
        return oturumlarListe.size();
    }


    /**
     * Finds the card's views once, when the holder is created, so binding only has to set their
     * contents.
     */
    public class oCardTasarimTutucu extends RecyclerView.ViewHolder{
        private CardView oturum_card;
        private TextView txtSessionAd;
        private TextView txtSessionDetails;
        private TextView txtSessionDetail2;
        private ImageView sessionIV;
        public oCardTasarimTutucu(View itemView) {
            super(itemView);
            oturum_card=itemView.findViewById(R.id.session_card);
            txtSessionAd=itemView.findViewById(R.id.txtSessionAd);
            txtSessionDetails=itemView.findViewById(R.id.txtSessionDetails);
            txtSessionDetail2=itemView.findViewById(R.id.txtSessionDetail2);
            sessionIV=itemView.findViewById(R.id.sessionIV);
        }
    }
}
