package YEA3F55_translate;

/** Events of the new SDK's bus. */
public enum EventType {
    /** network changed, data: Boolean available */
    YNcv7Zt_translate,
    /** connection state changed, data: JalbeTro.ConnectionState.State */
    Pf8JzkT_translate,
    /** app resumed */
    doDwkRJ_translate,
    /** app paused */
    KtU2OSo_translate,
    /** socket open */
    DT3kzQx_translate,
    /** message received, data: EKnPQ98_translate.zfKlqLs_translate_2 */
    Dtl7YHS_translate,
    /** socket closed */
    qktfncU_translate,
    /** socket failed */
    skP3EkF_translate,
    /** the purchases the server holds were updated (store.UserDataStore) */
    PURCHASES_UPDATED
}
