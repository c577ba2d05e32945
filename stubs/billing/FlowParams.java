// Stand-in for the billing client's purchase-flow parameters (was e2.f_2, e2.f_2.b_2 and builders).
package billing;

import java.util.List;

public class FlowParams {
    public List<ProductParams> productParamsList;

    public static class Builder {
        private List<ProductParams> productParamsList;

        /**
         * Returns void, unlike the billing library's builder setters, which return the builder for
         * chaining.
         */
        public void setProductParamsList(List<ProductParams> productParamsList) {
            this.productParamsList = productParamsList;
        }

        public FlowParams build() {
            FlowParams params = new FlowParams();
            params.productParamsList = productParamsList;
            return params;
        }
    }

    public static class ProductParams {
        public StoreProduct productDetails;

        public static class Builder {
            private StoreProduct productDetails;

            public void setProductDetails(StoreProduct productDetails) {
                this.productDetails = productDetails;
            }

            public ProductParams build() {
                ProductParams params = new ProductParams();
                params.productDetails = productDetails;
                return params;
            }
        }
    }
}
