/*
 * Builds a Referral entity from one JSON object for Gson. Scalar keys go to setters as strings,
 * three date keys are parsed with the pattern yyyy-MM-dd, and nested objects and arrays are handed
 * to their own type adapters. Every child those adapters return is given a back-reference to the
 * referral before it is attached, so both sides of each relationship are set. Keys with null
 * values and unrecognised keys are consumed and ignored, and a JSON null in place of the whole
 * object yields a null referral.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import gov.va.ccrs.entities.ccra.CoPaymentStatus;
import gov.va.ccrs.entities.ccra.MilitarySexualTraumaInfo;
import gov.va.ccrs.entities.ccra.NoseThroatRadiumInfo;
import gov.va.ccrs.entities.ccra.Patient;
import gov.va.ccrs.entities.ccra.PreAuthorization;
import gov.va.ccrs.entities.ccra.Referral;
import gov.va.ccrs.entities.ccra.TransactionHistory;
import gov.va.ccrs.helpers.DateHelper;
import gov.va.ccrs.helpers.TextFileHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class ReferralTypeAdapter extends TypeAdapter<Referral>
{

	/**
	 * Reads exactly one JSON value from the reader. For an object it fills a new Referral one key
	 * at a time, and for a JSON null it returns null. The reader is left just past that value, so
	 * a caller that reads arrays or enclosing objects can keep going.
	 */
	@Override
	public Referral read(JsonReader reader) throws IOException 
	{
		  Referral referral = null;
		  
		  // The null token is consumed with skipValue rather than left in the stream, so the
		  // reader still advances past it and the caller's position stays correct.
		  if(reader.peek() != JsonToken.NULL) 
		  {
			  referral = new Referral();
			  // These sets are built before the object is read and attached only after it, so the
			  // referral always gets non-null sets even when an array key is absent. If a
			  // key repeats, its entries add to the same set, and entries that HashSet sees as
			  // equal are kept once.
			  Set<PreAuthorization> preAuthorizations = new HashSet<PreAuthorization>();
			  Set<TransactionHistory> transactionHistories = new HashSet<TransactionHistory>();

			  reader.beginObject();

			  while (reader.hasNext()) 
			  {
				  String name = reader.nextName();
				  // A null value for any key is consumed at the else branch below, so that field's
				  // setter is never called and nested adapters never see a null token.
				  if(reader.peek() != JsonToken.NULL)
				  {
					  switch(name)
					  {
					  	case "Patient":
					  		// The nested adapter consumes the whole Patient object. The patient is
					  		// linked to this referral in both directions only when the adapter
					  		// returns a non-null result.
					  		ReferralPatientTypeAdapter patientAdapter = new ReferralPatientTypeAdapter();
					  		Patient patient = patientAdapter.read(reader);
					  		if(patient != null)
					  		{
					  			patient.setReferral(referral);
					  			referral.setPatient(patient);
					  		}
					  		break;
					  	case "Diagnosis":
					  		referral.setDiagnosis(reader.nextString());
					  		break;
					  	case "MedicalNecessity":
					  		referral.setMedicalNecessity(reader.nextString());
					  		break;
					  	case "EnrollmentStatus":
					  		referral.setEnrollmentStatus(reader.nextString());
					  		break;
					  	case "Payor":
					  		referral.setPayor(reader.nextString());
					  		break;
					  	case "Plan":
					  		referral.setMainPlan(reader.nextString());
					  		break;
					  	case "TreatingProvider":
					  		referral.setTreatingProvider(reader.nextString());
					  		break;
					  	case "ReferralCategory":
					  		referral.setReferralCategory(reader.nextString());
					  		break;
					  	// The date string is converted with DateHelper. A value that does not fit
					  	// the pattern, for example 2020/01/05, makes the check below write a line
					  	// to the text log, while an empty string is not logged.
					  	case "ReferralDate":
					  		String nextReferralDate = reader.nextString();
					  		referral.setReferralDate(DateHelper.toDate(nextReferralDate, "yyyy-MM-dd"));
							if(nextReferralDate!=null && !nextReferralDate.isEmpty() && referral.getReferralDate() == null){
								TextFileHelper.WriteText("Referral has invalid referral date format [" + nextReferralDate + "]");
							}
					  		break;
					  	case "ReferralExpirationDate":
					  		// Parsed and logged the same way as ReferralDate.
					  		String nextReferralExpirationDate = reader.nextString();
					  		referral.setReferralExpirationDate(DateHelper.toDate(nextReferralExpirationDate, "yyyy-MM-dd"));
							if(nextReferralExpirationDate!=null && !nextReferralExpirationDate.isEmpty() && referral.getReferralExpirationDate() == null){
								TextFileHelper.WriteText("Referral has invalid referral date format [" + nextReferralExpirationDate + "]");
							}
					  		break;
					  	case "ReferralLastUpdateDate":
					  		// Parsed and logged the same way as ReferralDate.
					  		String nextReferralLastUpdateDate = reader.nextString();
					  		referral.setReferralLastUpdateDate(DateHelper.toDate(nextReferralLastUpdateDate, "yyyy-MM-dd"));
							if(nextReferralLastUpdateDate!=null && !nextReferralLastUpdateDate.isEmpty() && referral.getReferralLastUpdateDate() == null){
								TextFileHelper.WriteText("Referral has invalid referral date format [" + nextReferralLastUpdateDate + "]");
							}
					  		break;
					  	case "ReferralNumber":
					  		referral.setReferralNumber(reader.nextString());
					  		break;
					  	case "ReferralConsultId":
					  		referral.setReferralConsultId(reader.nextString());
					  		break;
					  	case "ReferralPeriod":
					  		referral.setReferralPeriod(reader.nextString());
					  		break;
					  	case "ReferringFacility":
					  		referral.setReferringFacility(reader.nextString());
					  		break;
					  	case "ReferringProvider":
					  		referral.setReferringProvider(reader.nextString());
					  		break;
					  	case "ReferralReturnReason":
					  		referral.setReferralReturnReason(reader.nextString());
					  		break;
					  	case "ReferringSpecialty":
					  		referral.setReferringSpecialty(reader.nextString());
					  		break;
					  	case "SourceOfReferral":
					  		referral.setSourceOfReferral(reader.nextString());
					  		break;
					  	case "Status":
					  		referral.setReferralStatus(reader.nextString());
					  		break;
					  	case "ServiceRequested":
					  		referral.setServiceRequested(reader.nextString());
					  		break;
					  	case "SecondaryPayor":
					  		referral.setSecondaryPayor(reader.nextString());
					  		break;
					  	case "SecondaryPlan":
					  		referral.setSecondPlan(reader.nextString());
					  		break;
					  	case "TreatingFacility":
					  		referral.setTreatingFacility(reader.nextString());
					  		break;
					  	case "TreatingSpeciality":
					  		referral.setTreatingSpeciality(reader.nextString());
					  		break;
					  	case "Network":
					  		referral.setNetwork(reader.nextString());
					  		break;
					  	case "CLINCode":
					  		referral.setClinCode(reader.nextString());
					  		break;
					  	case "CLINDesc":
					  		referral.setClinDesc(reader.nextString());
					  		break;
					  	case "PaymentAuthorityCode":
					  		// Gson's nextInt accepts a JSON number or a quoted integer string and
					  		// throws NumberFormatException otherwise, so a value of 7 or "7" is
					  		// stored as the string "7".
					  		Integer code = reader.nextInt();
					  		if(code != null)
					  		{
					  			referral.setPaymentAuthorityCode(code.toString());
					  		}
				  			break;
					  	case "PaymentAuthorityDesc":
					  		referral.setPaymentAuthorityDesc(reader.nextString());
					  		break;
					  	case "CoPaymentStatus":
					  		// Same pattern as Patient: the nested object is read whole, then
					  		// linked back to this referral only if the adapter returned a non-null
					  		// result.
					  		CoPaymentStatusTypeAdapter coPaymentAdapter = new CoPaymentStatusTypeAdapter();
					  		CoPaymentStatus coPayment = coPaymentAdapter.read(reader);
					  		if(coPayment != null)
					  		{
					  			coPayment.setReferral(referral);
					  			referral.setCoPaymentStatus(coPayment);
					  		}	
					  		break;
					  	// The value must be a JSON array, or beginArray throws. Each element is
					  	// read by one shared adapter instance, and elements for which the adapter
					  	// returns null are dropped rather than added to the set.
					  	case "PreAuthorizations":
					  		PreAuthorizationTypeAdapter preAuthAdapter = new PreAuthorizationTypeAdapter();
					  		PreAuthorization preAuth = null;
					  		reader.beginArray();
					  		while (reader.hasNext()) 
					  		{
					  			preAuth = preAuthAdapter.read(reader);
					  			if(preAuth != null)
					  			{
					  				preAuth.setReferral(referral);
					  				preAuthorizations.add(preAuth);
					  			}
					  		}
					  		reader.endArray();
					  		break;
					  	case "MilitarySexualTraumaInfo":
					  		// Read and linked back to the referral in the same way as
					  		// CoPaymentStatus.
					  		MilitarySexualTraumaInfoTypeAdapter militaryAdapter = new MilitarySexualTraumaInfoTypeAdapter();
					  		MilitarySexualTraumaInfo militaryRecord = militaryAdapter.read(reader);
					  		if(militaryRecord != null)
					  		{
					  			militaryRecord.setReferral(referral);
					  			referral.setMilitarySexualTraumaInfo(militaryRecord);
					  		}	
					  		break;
					  	case "NoseThroatRadiumInfo":
					  		// Read and linked back to the referral in the same way as
					  		// CoPaymentStatus.
					  		NoseThroatRadiumInfoTypeAdapter noseAdapter = new NoseThroatRadiumInfoTypeAdapter();
					  		NoseThroatRadiumInfo noseRecord = noseAdapter.read(reader);
					  		if(noseRecord != null)
					  		{
					  			noseRecord.setReferral(referral);
					  			referral.setNoseThroatRadiumInfo(noseRecord);
					  		}	
					  		break;
					  	// Handled like PreAuthorizations: the value must be an array, and each
					  	// non-null element is linked to the referral and collected in the shared
					  	// history set.
					  	case "TransactionHistory":
					  		TransactionHistoryTypeAdapter historyAdapter = new TransactionHistoryTypeAdapter();
					  		TransactionHistory tranHistory = null;
					  		reader.beginArray();
					  		while (reader.hasNext()) 
					  		{
					  			tranHistory = historyAdapter.read(reader);
					  			if(tranHistory != null)
					  			{
					  				tranHistory.setReferral(referral);
					  				transactionHistories.add(tranHistory);
					  			}
					  		}
					  		reader.endArray();
					  		break;
					    // skipValue consumes the entire value, including any nested objects or
					    // arrays, so keys this adapter does not know cannot throw off the parsing
					    // of later keys.
					    default:
					    	reader.skipValue();
					    	break;
					  }
				  }
				  else
				  {
					  reader.skipValue();
				  }
			  }

			  referral.setPreAuthorizations(preAuthorizations);
			  referral.setTransactionHistories(transactionHistories);

			  // This consumes the closing brace, which must come after the loop has used up every
			  // key for endObject to succeed.
			  reader.endObject();
		  }
		  else
		  {
			  reader.skipValue();
		  }

		  return referral;
	}

	@Override
	public void write(JsonWriter out, Referral value) throws IOException 
	{
		
	}
}
