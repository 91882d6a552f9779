/*
 * Subclass of Mpxw5cm_translate_2 whose constructor sets the inherited type and creates a Data
 * payload of paging and filter fields.
 */
package VelnoFen;

import DQpXWsL_translate.zfKlqLs_translate_2;
import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class ProductQuery extends Mpxw5cm_translate_2<ProductQuery.Data> {
    public ProductQuery() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        @zfKlqLs_translate_2("")
        public int page;
        @zfKlqLs_translate_2("")
        public String keyword;
        @zfKlqLs_translate_2("")
        public int id;
        @zfKlqLs_translate_2("")
        public String type;
        /**
         * Set to 0 explicitly, which matches the default the other int fields already get.
         */
        @zfKlqLs_translate_2("")
        public int all = 0;
    }
}
