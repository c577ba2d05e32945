// Stand-in for the billing client's owned-purchases listener (a list of Purchase).
package e2;

import java.util.List;

public interface j_2 {
    void a(List purchases);
}
