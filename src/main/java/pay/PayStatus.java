package pay;

/**
 * Payment state shared between the pay result callback and the paying screen: flag 1 means the
 * payment has finished and the screen should move on when it resumes; 0 means nothing pending.
 */
public class PayStatus {
    public static int flag = 0;
}
