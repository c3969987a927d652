package app.codec;

/**
 * The status of the payment client's answer, "resultStatus={9000};memo={...};result={...}".
 */
public class AlipayResult {

	public String resultStatus;

	public AlipayResult(String raw) {
		for (String part : raw.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}
}
