// Stand-in for the meeting SDK's sign-in answer: the signed-in account (no instant messaging, free user).
package loginlogic;

public class LoginCompletedResult {
    private final String uuid;
    private final String ucLoginAccount;
    private final String ucPassword;

    public LoginCompletedResult(String uuid, String ucLoginAccount, String ucPassword) {
        this.uuid = uuid;
        this.ucLoginAccount = ucLoginAccount;
        this.ucPassword = ucPassword;
    }

    /**
     * This stub returns fixed values here, while the SDK's result reports them from the sign-in
     * answer.
     */
    public LOGINLOGIC_E_HAS_IM getHasIm() {
        return LOGINLOGIC_E_HAS_IM.LOGINLOGIC_E_HAS_IM_NO;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean getIsFreeUser() {
        return true;
    }

    public long getUcStatus() {
        return 0;
    }

    public String getUcLoginAccount() {
        return ucLoginAccount;
    }

    public String getUcPassword() {
        return ucPassword;
    }

    public String getPaidAccount() {
        return null;
    }

    public String getPaidPassword() {
        return null;
    }
}
