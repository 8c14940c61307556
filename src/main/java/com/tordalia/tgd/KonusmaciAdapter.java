/*
 * Lists Konusmacilar speaker entries as cards showing name, institution and a photo that Picasso
 * loads over the network. Each holder keeps the four views of speakers_card_tasarim. Binding fills
 * them for one position and sets a click that opens KonusmaciDetayActivity. The whole Konusmacilar
 * is passed as the Serializable extra "nesne", and that activity reads it back under the same key.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class KonusmaciAdapter extends RecyclerView.Adapter<KonusmaciAdapter.kCardTasarimTutucu>{
    private Context mContext;
    private ArrayList<Konusmacilar> konusmacilarListe;

    public KonusmaciAdapter(Context mContext, ArrayList<Konusmacilar> konusmacilarListe) {
        this.mContext = mContext;
        this.konusmacilarListe = konusmacilarListe;
    }

    public class kCardTasarimTutucu extends RecyclerView.ViewHolder{

        private CardView speakers_card;
        private ImageView speakerIV;
        private TextView txtSpeakerName;
        private TextView txtSpeakerFirm;

        public kCardTasarimTutucu(View view){
            super(view);
            speakers_card = view.findViewById(R.id.speakers_card);
            speakerIV = view.findViewById(R.id.speakerIV);
            txtSpeakerName = view.findViewById(R.id.txtSpeakerName);
            txtSpeakerFirm = view.findViewById(R.id.txtSpeakerFirm);

        }
    }

    @Override
    public kCardTasarimTutucu onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speakers_card_tasarim, parent, false);
        return new kCardTasarimTutucu(view);
    }

    @Override
    public void onBindViewHolder(kCardTasarimTutucu holder, int position) {
        final Konusmacilar konusmaci = konusmacilarListe.get(position);

        holder.txtSpeakerName.setText(konusmaci.getKonusmaci());
        holder.txtSpeakerFirm.setText(konusmaci.getKurulus());

        // resimUrl holds only the file part after the speakers path, so a value such as a.jpg
        // becomes .../speakers/a.jpg; the detail screen builds the same URL. Picasso loads
        // asynchronously, and because holders are recycled, a new into call on the same ImageView
        // replaces any earlier pending load for it.
        String url = "http://congress-api.example/speakers/" + konusmaci.getResimUrl();
        Picasso.get().load(url).into(holder.speakerIV);

        holder.speakers_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KonusmaciDetayActivity.class);
                // The key must stay "nesne" to match getSerializableExtra in
                // KonusmaciDetayActivity.
                intent.putExtra("nesne", konusmaci);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return konusmacilarListe.size();
    }
}
