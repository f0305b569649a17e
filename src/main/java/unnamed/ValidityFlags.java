/*
 * Holds three flags, accepted, rejected and verified, as a Bouncy Castle PreCompInfo. Each mark
 * method sets one flag to true and nothing here clears it, so a set flag stays set.
 */
package unnamed;

class ValidityFlags implements org.bouncycastle.math.ec.PreCompInfo {
    private boolean accepted;
    private boolean rejected;
    private boolean verified;
    static final String validityKey = "bc_validity";

    boolean isAccepted() {
        return this.accepted;
    }

    boolean isRejected() {
        return this.rejected;
    }

    boolean isVerified() {
        return this.verified;
    }

    void markAccepted() {
        this.accepted = true;
    }

    void markRejected() {
        this.rejected = true;
    }

    void markVerified() {
        this.verified = true;
    }

    ValidityFlags() {
        this.rejected = false;
        this.accepted = false;
        this.verified = false;
    }
}
