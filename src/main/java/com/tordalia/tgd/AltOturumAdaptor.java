/*
 * Binds a list of AltOturumlar rows to cards in a RecyclerView, and each card shows two text
 * values and a remote image. onCreateViewHolder inflates the card layout, and the holder caches
 * its four views once. onBindViewHolder fills those views from the row at the given position and
 * sets the card's tap handler. A tap turns the row into a Konusmacilar object and opens
 * KonusmaciDetayActivity with it under the "nesne" extra. The constructor keeps a reference to the
 * caller's list without copying it, so later changes to that list show only after the owner
 * notifies the adapter.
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

public class AltOturumAdaptor extends RecyclerView.Adapter<AltOturumAdaptor.aoCardTasarimTutucu> {
    private  Context mContext;
    private ArrayList<AltOturumlar> altOturumlarListe;

    public AltOturumAdaptor(Context mContext, ArrayList<AltOturumlar> altOturumlarListe) {
        this.mContext = mContext;
        this.altOturumlarListe = altOturumlarListe;
    }

    @Override
    public aoCardTasarimTutucu onCreateViewHolder(ViewGroup parent, int i) {
        View tasarim = LayoutInflater.from(parent.getContext()).inflate(R.layout.altoturum_card_tasarim,parent,false);
        return new AltOturumAdaptor.aoCardTasarimTutucu(tasarim);
    }

    @Override
    public void onBindViewHolder(aoCardTasarimTutucu holder, int i) {
        final AltOturumlar altOturumObje = altOturumlarListe.get(i);
        holder.txtSubSesAd.setText(altOturumObje.getTanim());
        holder.txtSubSessionDetail.setText(altOturumObje.getKonusmaci());

        // The stored resimUrl holds only the trailing part of the image location, and a fixed base
        // is put in front of it here.
        String resimurl = "http://konusmaci-resimleri.example/speakers/"+altOturumObje.getResimUrl();

        // Picasso loads the image off the main thread and sets it on the view once it arrives.
        Picasso.get().load(resimurl).into(holder.konusmaciIV);
        holder.subsession_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // konid must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise and the tap handler ends in that exception. The
                // last argument is the constant "1" for every card.
                Konusmacilar konusmaci = new Konusmacilar(Integer.parseInt(altOturumObje.getKonid()), altOturumObje.getKonusmaci(),
                        altOturumObje.getKurulus(), altOturumObje.getKisaozgecmis(), altOturumObje.getResimUrl(), "1");
                Intent intent = new Intent(mContext, KonusmaciDetayActivity.class);
                intent.putExtra("nesne", konusmaci);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return altOturumlarListe.size();
    }

    public class aoCardTasarimTutucu extends RecyclerView.ViewHolder{
        private CardView subsession_card;
        private ImageView konusmaciIV;
        private TextView txtSubSesAd;
        private TextView txtSubSessionDetail;

        public aoCardTasarimTutucu(View itemView) {
            super(itemView);
            subsession_card = itemView.findViewById(R.id.subsession_card);
            konusmaciIV = itemView.findViewById(R.id.konusmaciIV);
            txtSubSesAd = itemView.findViewById(R.id.txtSubSesAd);
            txtSubSessionDetail = itemView.findViewById(R.id.txtSubSessionDetail);
        }
    }
}
