/*
 * String constants naming app events for adding, saving or cancelling a DNS entry, switching
 * theme, opening settings and upgrading.
 */
package com.quarolio.changedns.vo

object Events {

    /**
     * Each value is spelled exactly like its constant's name.
     */
    const val ADD_NEW_DNS = "ADD_NEW_DNS"
    const val SAVE_NEW_DNS = "SAVE_NEW_DNS"
    const val CANCEL_NEW_DNS = "CANCEL_NEW_DNS"

    const val APPLY_LIGHT_MODE = "APPLY_LIGHT_MODE"
    const val APPLY_DARK_MODE = "APPLY_DARK_MODE"
    const val OPEN_SETTING = "OPEN_SETTING"
    const val UPGRADE_PRO = "UPGRADE_PRO"
    const val GO_PRO_URL = "GO_PRO_URL"
    const val REMOVE_ADS = "REMOVE_ADS"


}
