/*
 * Three approval states: approved, rejected and unknown.
 */
package unnamed;

public enum ApprovalStatus {
    APPROVED,
    REJECTED,
    UNKNOWN
}
