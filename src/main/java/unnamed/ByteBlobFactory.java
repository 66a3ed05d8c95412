/*
 * Builds byte-array-backed BlobValue instances, handing the constructor's byte array to
 * BlobFactory.
 */
package unnamed;

public final class ByteBlobFactory extends BlobFactory {
	@Override
	public final BlobValue createValue(int i, byte[] bArr) {
		return new ByteBlobValue(i, bArr);
	}

	public ByteBlobFactory(byte[] bArr) {
		super(bArr);
	}
}
