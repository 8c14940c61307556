/*
 * Shows a list of Gunler in a RecyclerView, one program card per entry, with the day name as the
 * card's label. onCreateViewHolder inflates program_card_tasarim, and the holder looks up its
 * views once. onBindViewHolder fills those views by position and wires the click, which opens
 * SessionActivity with the tapped Gunler under the extra key "nesne". The adapter keeps a
 * reference to the caller's list, so item count and contents follow whatever that list holds.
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

public class GunlerAdaptor extends RecyclerView.Adapter<GunlerAdaptor.pCardTasarimTutucu>{
    private Context mContext;
    private ArrayList<Gunler> gunlerListe;

    public GunlerAdaptor(Context mContext, ArrayList<Gunler> gunlerListe) {
        this.mContext = mContext;
        this.gunlerListe = gunlerListe;
    }

    /**
     * Holds the card, label and image views found in one inflated card, so binding does not search
     * the view tree again.
     */
    public class pCardTasarimTutucu  extends RecyclerView.ViewHolder{

        private CardView program_Card;
        private TextView txtProgramAd;
        private ImageView program_resim;

        public pCardTasarimTutucu(View view){
            super(view);
            program_Card = view.findViewById(R.id.program_card);
            txtProgramAd = view.findViewById(R.id.txtProgramAd);
            program_resim = view.findViewById(R.id.programIV);

        }
    }

    @Override
    public pCardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_card_tasarim, parent, false);
        return new pCardTasarimTutucu(view);
    }

    @Override
    public void onBindViewHolder(pCardTasarimTutucu holder, int position) {
        // The final local lets the click listener below capture this position's item, so a tap
        // opens the entry the card showed when it was bound.
        final Gunler gun = gunlerListe.get(position);

        holder.txtProgramAd.setText(gun.getGunadi());

        holder.program_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SessionActivity.class);
                intent.putExtra("nesne", gun);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return gunlerListe.size();
    }

}
