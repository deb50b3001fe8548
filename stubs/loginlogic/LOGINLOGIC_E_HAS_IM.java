// Stand-in for the meeting SDK's sign-in flag: whether the account has instant messaging.
package loginlogic;

public enum LOGINLOGIC_E_HAS_IM {
    LOGINLOGIC_E_HAS_IM_NO,
    LOGINLOGIC_E_HAS_IM_YES
}
