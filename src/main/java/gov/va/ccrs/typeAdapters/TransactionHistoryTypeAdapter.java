/*
 * Fills a TransactionHistory from the Status and Comment keys. ChildTypeAdapter handles the object
 * and the nulls, and the referral link is not set here.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.stream.JsonReader;

import gov.va.ccrs.entities.ccra.TransactionHistory;

import java.io.IOException;

public class TransactionHistoryTypeAdapter extends ChildTypeAdapter<TransactionHistory>
{

	@Override
	protected TransactionHistory create()
	{
		return new TransactionHistory();
	}

	@Override
	protected void readValue(TransactionHistory tranHistory, String name, JsonReader reader) throws IOException
	{
		switch(name)
		{
			case "Status":
				tranHistory.setStatus(reader.nextString());
				break;
			case "Comment":
				tranHistory.setComment(reader.nextString());
				break;
			default:
				// Unknown keys are skipped whole, nested values included.
				reader.skipValue();
				break;
		}
	}
}
