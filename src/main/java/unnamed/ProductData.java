/*
 * Value object wrapping an Integer productId, with equality, hashing and a
 * ProductData{productId=...} string all based on that id. The hash is the id's hash XOR 1000003,
 * so id 1 gives 1000002.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            ProductData productData = (ProductData) obj;
            Integer num = this.productId;
            return num.equals(productData.productId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        return num.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ProductData{productId=").append(this.productId).append("}").toString();
    }
}
