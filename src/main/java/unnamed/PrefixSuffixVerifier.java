/*
 * Verifier wrapper that requires the signature to start with a fixed prefix, strips it, appends a
 * fixed suffix to the message, and passes both to the delegate.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixSuffixVerifier implements Verifier
{
	public final Verifier delegate;
	public final byte[] prefix;
	public final byte[] suffix;
	
	public PrefixSuffixVerifier(Verifier delegate, byte[] prefix, byte[] suffix)
	{
		this.delegate = delegate;
		this.prefix = prefix;
		this.suffix = suffix;
	}
	
	@Override
	public final void verify(byte[] signedData, byte[] messageBytes) throws GeneralSecurityException
	{
		byte[] prefix = this.prefix;
		int prefixLength = this.prefix.length;
		byte[] suffix = this.suffix;
		Verifier delegate = this.delegate;
		// With both prefix and suffix empty the inputs go to the delegate untouched.
		if (prefixLength == 0)
		{
			if (suffix.length == 0)
			{
				delegate.verify(signedData, messageBytes);
				return;
			}
		}
		
		if (ByteComparison.startsWith(prefix, signedData))
		{
			byte[] usedBytes;
			if (suffix.length != 0)
			{
				usedBytes = ByteArrays.concat(messageBytes, suffix);
			}
			else
			{
				usedBytes = messageBytes;
			}
			
			// Example: a 5-byte prefix and 69-byte signedData give the delegate bytes 5 to 68, 64
			// bytes.
			delegate.verify(Arrays.copyOfRange(signedData, prefixLength, signedData.length), usedBytes);
		}
		else
		{
			// A mismatch rejects the signature without calling the delegate.
			StringBuilderHelper.throwGeneralSecurity("Invalid signature (output prefix mismatch)");
		}
	}
}
