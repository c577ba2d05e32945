// Stand-in for the billing client's owned-purchases query: a the product type.
package e2;

public class m_2 {
    public String a;

    public static class a_2 {
        public String a;

        public m_2 a() {
            m_2 params = new m_2();
            params.a = a;
            return params;
        }
    }
}
