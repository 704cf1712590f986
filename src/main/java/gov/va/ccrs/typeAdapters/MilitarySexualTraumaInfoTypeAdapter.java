/*
 * Fills a MilitarySexualTraumaInfo from the Indicator and Description keys. ChildTypeAdapter
 * handles the object and the nulls, and the referral link is not set here.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.stream.JsonReader;

import gov.va.ccrs.entities.ccra.MilitarySexualTraumaInfo;

import java.io.IOException;

public class MilitarySexualTraumaInfoTypeAdapter extends ChildTypeAdapter<MilitarySexualTraumaInfo>
{

	@Override
	protected MilitarySexualTraumaInfo create()
	{
		return new MilitarySexualTraumaInfo();
	}

	@Override
	protected void readValue(MilitarySexualTraumaInfo militaryRecord, String name, JsonReader reader) throws IOException
	{
		switch(name)
		{
			case "Indicator":
				militaryRecord.setIndicator(reader.nextString());
				break;
			case "Description":
				militaryRecord.setDescription(reader.nextString());
				break;
			default:
				// Unknown keys are skipped whole, nested values included, so the reader stays
				// aligned.
				reader.skipValue();
				break;
		}
	}
}
