/*
 * Runs ReferralTypeAdapter through Gson on inline JSON and checks the Referral graph it builds.
 * The tests cover key-to-field mapping, child records and their back references, list handling,
 * date checking with logging, and nulls at each level. The logging test reads and deletes ccrs.log
 * in the working directory.
 */
package gov.va.ccrs.typeAdapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gov.va.ccrs.entities.ccra.PreAuthorization;
import gov.va.ccrs.entities.ccra.Referral;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ReferralTypeAdapterTest
{
	/**
	 * One Gson instance serves every test, with the adapter registered so that fromJson for
	 * Referral goes through it.
	 */
	private final Gson gson = new GsonBuilder().registerTypeAdapter(Referral.class, new ReferralTypeAdapter()).create();

	@Test
	public void readsReferralKeys() throws Exception
	{
		// Several key names differ from the field names: Plan fills mainPlan, SecondaryPlan fills
		// secondPlan and Status fills referralStatus. Other and List are unknown keys placed
		// mid-object. The dates after them still being read shows their nested values are skipped
		// whole.
		Referral referral = gson.fromJson("""
			{"Diagnosis":"D1","Plan":"P1","SecondaryPlan":"P2","Status":"Accepted","CLINCode":"C1","CLINDesc":"Clin",
			"Other":{"A":[1]},"List":[{"B":2}],"ReferralDate":"2024-03-15","ReferralExpirationDate":"2024-09-15",
			"ReferralLastUpdateDate":"2024-03-20","PaymentAuthorityCode":12,"TreatingSpeciality":"Cardiology"}""", Referral.class);
		assertEquals("D1", referral.getDiagnosis());
		assertEquals("P1", referral.getMainPlan());
		assertEquals("P2", referral.getSecondPlan());
		assertEquals("Accepted", referral.getReferralStatus());
		assertEquals("C1", referral.getClinCode());
		assertEquals("Clin", referral.getClinDesc());
		assertEquals("Cardiology", referral.getTreatingSpeciality());
		// Expected dates use the same pattern and the default time zone, so each one equals local
		// midnight of its day.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals(format.parse("2024-03-15"), referral.getReferralDate());
		assertEquals(format.parse("2024-09-15"), referral.getReferralExpirationDate());
		assertEquals(format.parse("2024-03-20"), referral.getReferralLastUpdateDate());
		// The JSON holds the number 12 here, and it comes back as the string "12", so a numeric
		// value is accepted for this text field.
		assertEquals("12", referral.getPaymentAuthorityCode());
	}

	@Test
	public void readsChildRecords()
	{
		// Patient carries an extra Age key, which must be ignored without disturbing the keys
		// around it.
		Referral referral = gson.fromJson("""
			{"Patient":{"FirstName":"Jane","LastName":"Doe","Age":40},"CoPaymentStatus":{"Code":"Y","Description":"Exempt"},
			"MilitarySexualTraumaInfo":{"Indicator":"N","Description":"None"},
			"NoseThroatRadiumInfo":{"Indicator":"Y","Description":"Treated"}}""", Referral.class);
		assertEquals("Doe", referral.getPatient().getLastName());
		// assertSame checks that each child points at the very Referral instance returned, not an
		// equal copy.
		assertSame(referral, referral.getPatient().getReferral());
		assertEquals("Exempt", referral.getCoPaymentStatus().getDescription());
		assertSame(referral, referral.getCoPaymentStatus().getReferral());
		assertEquals("N", referral.getMilitarySexualTraumaInfo().getIndicator());
		assertSame(referral, referral.getMilitarySexualTraumaInfo().getReferral());
		assertEquals("Treated", referral.getNoseThroatRadiumInfo().getDescription());
		assertSame(referral, referral.getNoseThroatRadiumInfo().getReferral());
	}

	@Test
	public void readsListsAndDropsNullEntries()
	{
		// The nulls inside each array are dropped rather than stored as elements. A2 has no Status
		// and is still kept. The key is TransactionHistory, singular, while the field is
		// transactionHistories.
		Referral referral = gson.fromJson("""
			{"PreAuthorizations":[{"AuthorizationNumber":"A1","Status":"Open"},null,{"AuthorizationNumber":"A2"}],
			"TransactionHistory":[null,{"Status":"Sent","Comment":"First"}]}""", Referral.class);
		// Numbers go into a set because the collection is a Set with no iteration order to compare
		// against.
		Set<String> numbers = new HashSet<String>();
		for(PreAuthorization preAuth : referral.getPreAuthorizations())
		{
			assertSame(referral, preAuth.getReferral());
			numbers.add(preAuth.getAuthorizationNumber());
		}
		assertEquals(Set.of("A1", "A2"), numbers);
		assertEquals("First", referral.getTransactionHistories().iterator().next().getComment());
		assertSame(referral, referral.getTransactionHistories().iterator().next().getReferral());
		assertEquals(1, referral.getTransactionHistories().size());
		// An empty object still yields empty, non-null collections, so callers can iterate without
		// a null check.
		Referral empty = gson.fromJson("{}", Referral.class);
		assertTrue(empty.getPreAuthorizations().isEmpty());
		assertTrue(empty.getTransactionHistories().isEmpty());
	}

	@Test
	public void logsInvalidDates() throws Exception
	{
		Path log = Path.of("ccrs.log");
		// The log is only ever appended to, so it is deleted first. Otherwise lines from earlier
		// runs would break the exact comparison below.
		Files.deleteIfExists(log);
		// The first value uses the wrong pattern, and the second names a day its month lacks,
		// which strict parsing rejects. The third value also yields null but adds no log line, so
		// exactly two lines are expected.
		Referral referral = gson.fromJson("""
			{"ReferralDate":"15/03/2024","ReferralExpirationDate":"2024-02-30","ReferralLastUpdateDate":""}""", Referral.class);
		assertNull(referral.getReferralDate());
		assertNull(referral.getReferralExpirationDate());
		assertNull(referral.getReferralLastUpdateDate());
		assertEquals(List.of("Referral has invalid referral date format [15/03/2024]",
			"Referral has invalid referral date format [2024-02-30]"), Files.readAllLines(log));
	}

	@Test
	public void skipsNullValues()
	{
		// A top-level JSON null gives a null Referral, not an empty one.
		assertNull(gson.fromJson("null", Referral.class));
		// Nulls appear at every level. A plain field stays null, a null list still ends up empty
		// and a null child object stays null. Null keys inside children are skipped while their
		// siblings are read, and ReferralNumber comes last to show reading continues past them
		// all.
		Referral referral = gson.fromJson("""
			{"Diagnosis":null,"PreAuthorizations":null,"Patient":{"FirstName":null,"LastName":"Doe"},
			"CoPaymentStatus":null,"TransactionHistory":[{"Status":null,"Comment":"Kept"}],"ReferralNumber":"R1"}""", Referral.class);
		assertEquals("R1", referral.getReferralNumber());
		assertNull(referral.getDiagnosis());
		assertEquals("Doe", referral.getPatient().getLastName());
		assertNull(referral.getCoPaymentStatus());
		assertTrue(referral.getPreAuthorizations().isEmpty());
		assertEquals("Kept", referral.getTransactionHistories().iterator().next().getComment());
	}
}
