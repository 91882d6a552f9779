package DN1FWel_translate;

/** Events of the old SDK's bus. */
public enum RalreNia_2 {
    /** network changed, data: Boolean available */
    iCabgXg_translate,
    /** app resumed */
    WY8Rjuy_translate,
    /** app paused */
    EOxAOhg_translate
}
