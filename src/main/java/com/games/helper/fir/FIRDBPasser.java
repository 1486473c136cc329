/*
 * Reads a Firebase Realtime Database config node as a key-to-value map, pulls string and numeric
 * settings out by key, replaces missing strings with empty ones and passes them to the database
 * helper singleton. A second method reads ad-display fields from another snapshot.
 */
package com.games.helper.fir;

import com.google.firebase.database.DataSnapshot;

import java.util.HashMap;

public class FIRDBPasser {


    public static void getConfig(DataSnapshot snapshot) {
        try {
            // Returning early here means getValue only runs on a node that has child keys.
            if (snapshot == null || !snapshot.hasChildren()) {
                return;
            }
            // An object node decodes to a map; any other shape throws ClassCastException, which
            // the catch below swallows.
            HashMap<String, Object> map = (HashMap<String, Object>) snapshot.getValue();
            if (map != null && !map.isEmpty()) {
                String header_forgot = (String) map.get("header_forgot");
                String syntax_forgot = (String) map.get("syntax_forgot");
                String use_domain = (String) map.get("use_domain");
                // Whole numbers come back from Firebase as Long, so a value stored as text or
                // decimal throws and ends parsing.
                Long status_did = (Long) map.get("status_write_did");
                Long rate_4_emu = (Long) map.get("rate_4_emu");
                String hot_num = (String) map.get("hot_num");
                // Unlike the other strings, policy gets no empty default and can reach onGetConfig
                // as null.
                String policy = (String) map.get("link_policy");

                if (header_forgot == null) {
                    header_forgot = "";
                }
                if (syntax_forgot == null) {
                    syntax_forgot = "";
                }
                if (use_domain == null) {
                    use_domain = "";
                }
                if (hot_num == null) {
                    hot_num = "";
                }

                FIRDatabaseHelper.getInstance().onGetConfig(header_forgot, syntax_forgot, use_domain, hot_num, policy);

                if (status_did != null) {
                    boolean writeDID = status_did.intValue() != 0;
                }
                if (rate_4_emu != null) {
                    boolean rate4emu = rate_4_emu.intValue() != 0;
                }
            }
        } catch (Exception ignore) {

        }
    }

    public static void getIdxAdsShow(DataSnapshot s) {
        // This method has no try block, so a snapshot whose value is not a map throws to the
        // caller.
        HashMap<String, Object> map = (HashMap<String, Object>) s.getValue();
        if (map != null) {
            String step = (String) map.get("step");
            String des = (String) map.get("des");
            Long deltaTimeShowFull = (Long) map.get("deltaTimeShowFull");
        }
    }

}
