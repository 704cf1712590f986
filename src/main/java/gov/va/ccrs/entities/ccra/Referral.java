/*
 * Holds one referral as read from JSON: free-text clinical, payer and facility values, three
 * dates, four single child records and two sets of children. Each child has a referral field
 * pointing back here, so the object graph is circular, and anything that walks it fully can loop.
 */
package gov.va.ccrs.entities.ccra;

import java.util.Date;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Referral
{
	private Patient patient;
	private String diagnosis;
	private String medicalNecessity;
	private String enrollmentStatus;
	private String payor;
	private String mainPlan;
	private String treatingProvider;
	private String referralCategory;
	/**
	 * The three dates stay null when the source text is not a valid date.
	 */
	private Date referralDate;
	private Date referralExpirationDate;
	private Date referralLastUpdateDate;
	private String referralNumber;
	private String referralConsultId;
	private String referralPeriod;
	private String referringFacility;
	private String referringProvider;
	private String referralReturnReason;
	private String referringSpecialty;
	private String sourceOfReferral;
	private String referralStatus;
	private String serviceRequested;
	private String secondaryPayor;
	private String secondPlan;
	private String treatingFacility;
	private String treatingSpeciality;
	private String network;
	private String clinCode;
	private String clinDesc;
	private String paymentAuthorityCode;
	private String paymentAuthorityDesc;
	private CoPaymentStatus coPaymentStatus;
	private MilitarySexualTraumaInfo militarySexualTraumaInfo;
	private NoseThroatRadiumInfo noseThroatRadiumInfo;
	/**
	 * Only getters and setters are generated, so children compare by identity, and two entries
	 * with equal contents both stay in a set.
	 */
	private Set<PreAuthorization> preAuthorizations;
	private Set<TransactionHistory> transactionHistories;
}
