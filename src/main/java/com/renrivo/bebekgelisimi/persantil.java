package com.renrivo.bebekgelisimi;

/** How to read height and weight percentiles. */
public class persantil extends GelisimSayfasi {
    public persantil() {
        super("Persantil", R.string.persantil_metin);
    }
}
