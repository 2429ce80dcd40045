/*
 * Part of the stand-in for the society's backend server (see Backend): the settings screen - the member's privacy
 * and gate settings (privacy_settings, seeded from settings.json), the unit's away/closed status, and the unit's
 * tenant - over the core records (core.json).
 */
package com.velvotro.stub.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettingsApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("settings.json");

        // SettingsActivity.getProfileData: its tag value ("getProfileData") rides in the getMemberProfileData field, so
        // the call is routed by its path
        b.on("member_controller.php", req -> {
            if (!"getProfileData".equals(req.field("getMemberProfileData"))) {
                return Backend.fail("unknown action");
            }
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("No member found");
            }
            Map<String, Object> privacy = privacy(store, req.field("user_id"));
            LinkedHashMap<String, Object> unit = new LinkedHashMap<>();
            unit.put("unit_id", member.get("unit_id"));
            unit.put("user_type", member.get("user_type"));
            unit.put("public_mobile", member.getOrDefault("public_mobile", "0"));
            LinkedHashMap<String, Object> data = new LinkedHashMap<>();
            data.put("society_id", member.get("society_id"));
            data.put("user_id", member.get("user_id"));
            data.put("privecy", "1".equals(member.get("public_mobile")));
            data.put("visitor_approved", "1".equals(privacy.get("visitor_approved")));
            data.put("changePrivacyVisitor_all", "1".equals(privacy.get("visitor_approved_all")));
            data.put("changePrivacyTenant", "1".equals(privacy.get("privacy_tenant")));
            data.put("changePrivacyTenantGate", "1".equals(privacy.get("privacy_tenant_gate")));
            // the app sends "0" to ask for the gate's child-security approval
            data.put("is_child_security", "0".equals(privacy.get("child_security")));
            data.put("is_dob_hide", "1".equals(privacy.get("dob_hide")));
            data.put("unit_detail", unit);
            LinkedHashMap<String, Object> answer = Backend.ok("profile");
            answer.put("data", data);
            return answer;
        });
        // contact number privacy: the member directory hides the number of a member whose public_mobile is "1"
        b.on("changePrivacy", req -> {
            LinkedHashMap<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("No member found");
            }
            store.locked(() -> member.put("public_mobile", req.field("status")));
            return Backend.ok("Contact number privacy changed");
        });
        setting(b, "changePrivacyVisitor", "visitor_approved", "Visitor approval changed");
        setting(b, "changePrivacyVisitorGroup", "visitor_approved_all", "Taxi, courier and delivery approval changed");
        setting(b, "changeDOBPrivacy", "dob_hide", "Date of birth privacy changed");
        setting(b, "changePrivacyTenant", "privacy_tenant", "Privacy for building tenants changed");
        setting(b, "changeChildSecurityPrivacy", "child_security", "Child security approval changed");
        setting(b, "changePrivacyGatekeeper", "privacy_tenant_gate", "Contact number privacy for the gatekeeper changed");
        // the unit's status at the gate: "5" away, "1"/"3" back (owner / tenant)
        b.on("switchCloseGatekeeper", req -> {
            LinkedHashMap<String, Object> unit = store.find("units", "unit_id", req.field("unit_id"));
            if (unit == null || !String.valueOf(unit.get("society_id")).equals(req.field("society_id"))) {
                return Backend.fail("No unit found");
            }
            store.locked(() -> unit.put("unit_status", req.field("unit_status")));
            return Backend.ok("Unit status changed");
        });
        // the owner removes the unit's tenant accounts
        b.on("deleteTenant", req -> {
            List<LinkedHashMap<String, Object>> tenants = store.where("members", "unit_id", req.field("unit_id"));
            tenants.removeIf(m -> !"1".equals(m.get("user_type")) || !String.valueOf(m.get("society_id")).equals(req.field("society_id")));
            if (tenants.isEmpty()) {
                return Backend.fail("No tenant found");
            }
            for (Map<String, Object> tenant : tenants) {
                store.delete("members", "user_id", tenant.get("user_id"));
            }
            return Backend.ok("Tenant deleted");
        });
    }

    /** A member's settings switch: checks the member, stores the status sent under {@code key}. */
    private static void setting(Backend b, String tag, String key, String message) {
        b.on(tag, req -> {
            if (b.store().find("members", "user_id", req.field("user_id")) == null) {
                return Backend.fail("No member found");
            }
            Map<String, Object> privacy = privacy(b.store(), req.field("user_id"));
            b.store().locked(() -> privacy.put(key, req.field("status")));
            return Backend.ok(message);
        });
    }

    private static Map<String, Object> privacy(Store store, String userId) {
        LinkedHashMap<String, Object> row = store.find("privacy_settings", "user_id", userId);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row = store.insert("privacy_settings", "user_id", row);
        }
        return row;
    }
}
