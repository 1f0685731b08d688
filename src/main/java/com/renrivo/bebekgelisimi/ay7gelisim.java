package com.renrivo.bebekgelisimi;

/** Month 7's development page. */
public class ay7gelisim extends GelisimSayfasi {
    public ay7gelisim() {
        super("7. Ay Gelişimi", R.string.ay7_gelisim);
    }
}
