package unnamed;

/**
 * The server's app configuration (switches and the user's standing), as the home data carries it.
 */
public class Settings {
    public UserData userData = new UserData();
    public boolean is_rta_target;
    public boolean rta_is_tx;
    public boolean zfb_rta_switch;
    public boolean login_page_switch;
    public boolean nuser_red_cp_switch;
    /** Whether dialogs show an ad under them. */
    public boolean dialog_bottom_ad_switch;
    public int first_hby_yl;
    public int first_cg_yl;
    public int sytxcs;
    public String ctivity_rules_link;
    /** Numbered switches that are open, named switches that are on, and the kind of each ad position. */
    public java.util.List<Integer> open_switches;
    public java.util.List<String> on_switches;
    public java.util.Map<String, String> ad_positions;

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public UserData getUserData() {
        return userData;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public boolean isLogin_page_switch() {
        return login_page_switch;
    }

    public boolean isNuser_red_cp_switch() {
        return nuser_red_cp_switch;
    }

    public int getFirst_hby_yl() {
        return first_hby_yl;
    }

    public int getFirst_cg_yl() {
        return first_cg_yl;
    }

    public int getSytxcs() {
        return sytxcs;
    }

    public String getCtivity_rules_link() {
        return ctivity_rules_link;
    }

    /** The user's standing: new or old, the challenge status and the bound accounts. */
    public static class UserData {
        public int isNew;
        public boolean isOld;
        public int bmCgStatus;
        public boolean bind_wx;

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public boolean isOld() {
            return isOld;
        }

        public int getBmCgStatus() {
            return bmCgStatus;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }
    }
}
