// Stand-in for the billing client's product-details query: a the products asked for.
package e2;

import java.util.List;

public class l_2 {
    public final List<b_2> a;

    public l_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        List<b_2> a;

        public void a(List<b_2> products) {
            a = products;
        }
    }

    /** One product asked for: a its id, b its type. */
    public static class b_2 {
        public String a;
        public String b;

        public static class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                b_2 product = new b_2();
                product.a = a;
                product.b = b;
                return product;
            }
        }
    }
}
