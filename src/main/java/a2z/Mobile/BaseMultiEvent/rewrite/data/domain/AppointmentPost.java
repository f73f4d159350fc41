/*
 * Holds one appointment request as ten required values and gives them value semantics. The
 * constructor rejects a null in any field, so accessors, equals, hashCode and toString can use
 * every field without null checks. Builder gathers the same ten values through chained setters and
 * creates an AutoValue_AppointmentPost only in build(), after checking that none was left unset.
 * Equality is checked against any AppointmentRequest through its accessors, not only against this
 * class.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

abstract class AppointmentPost extends AppointmentRequest
{
	private final String coId;
	private final String appointmentType;
	private final String id;
	private final String startTime;
	private final Integer status;
	private final String boothId;
	private final String notes;
	private final String endTime;
	private final String title;
	private final String message;

	/**
	 * Checks the arguments in parameter order and throws a NullPointerException on the first null
	 * it finds, so only one missing value is reported here. Builder.build() is where all missing
	 * values are listed together.
	 */
	AppointmentPost(String coId, String appointmentType, String id, String startTime, Integer status,
			String boothId, String notes, String endTime, String title, String message)
	{
		if (coId == null)
		{
			throw new NullPointerException("Null CoID");
		}
		this.coId = coId;
		if (appointmentType == null)
		{
			throw new NullPointerException("Null AppointmentType");
		}
		this.appointmentType = appointmentType;
		if (id == null)
		{
			throw new NullPointerException("Null Id");
		}
		this.id = id;
		if (startTime == null)
		{
			throw new NullPointerException("Null StartTime");
		}
		this.startTime = startTime;
		if (status == null)
		{
			throw new NullPointerException("Null Status");
		}
		this.status = status;
		if (boothId == null)
		{
			throw new NullPointerException("Null BoothID");
		}
		this.boothId = boothId;
		if (notes == null)
		{
			throw new NullPointerException("Null Notes");
		}
		this.notes = notes;
		if (endTime == null)
		{
			throw new NullPointerException("Null EndTime");
		}
		this.endTime = endTime;
		if (title == null)
		{
			throw new NullPointerException("Null Title");
		}
		this.title = title;
		if (message == null)
		{
			throw new NullPointerException("Null Message");
		}
		this.message = message;
	}

	@Override
	String coId()
	{
		return coId;
	}

	@Override
	String appointmentType()
	{
		return appointmentType;
	}

	@Override
	String id()
	{
		return id;
	}

	@Override
	String startTime()
	{
		return startTime;
	}

	@Override
	Integer status()
	{
		return status;
	}

	@Override
	String boothId()
	{
		return boothId;
	}

	@Override
	String notes()
	{
		return notes;
	}

	@Override
	String endTime()
	{
		return endTime;
	}

	@Override
	String title()
	{
		return title;
	}

	@Override
	String message()
	{
		return message;
	}

	/**
	 * Lists all ten fields in constructor order, using the same capitalized labels as the null and
	 * missing-property messages.
	 */
	@Override
	public String toString()
	{
		return "AppointmentPost{CoID=" + coId + ", AppointmentType=" + appointmentType + ", Id=" + id
				+ ", StartTime=" + startTime + ", Status=" + status + ", BoothID=" + boothId + ", Notes=" + notes
				+ ", EndTime=" + endTime + ", Title=" + title + ", Message=" + message + "}";
	}

	/**
	 * The same instance short-cuts to true. Any other AppointmentRequest is compared field by
	 * field through its accessors with String and Integer equals, so status compares by value, not
	 * by reference. Anything else, including null, gives false.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (o instanceof AppointmentRequest)
		{
			AppointmentRequest that = (AppointmentRequest) o;
			return coId.equals(that.coId())
					&& appointmentType.equals(that.appointmentType())
					&& id.equals(that.id())
					&& startTime.equals(that.startTime())
					&& status.equals(that.status())
					&& boothId.equals(that.boothId())
					&& notes.equals(that.notes())
					&& endTime.equals(that.endTime())
					&& title.equals(that.title())
					&& message.equals(that.message());
		}
		return false;
	}

	/**
	 * Folds the fields in the same order that equals compares them: multiply the running value by
	 * 1000003, then XOR in the next field's hash. For example, after the first two steps h is
	 * 1000003 ^ coId.hashCode(). Products that overflow int wrap silently.
	 */
	@Override
	public int hashCode()
	{
		int h = 1;
		h *= 1000003;
		h ^= coId.hashCode();
		h *= 1000003;
		h ^= appointmentType.hashCode();
		h *= 1000003;
		h ^= id.hashCode();
		h *= 1000003;
		h ^= startTime.hashCode();
		h *= 1000003;
		h ^= status.hashCode();
		h *= 1000003;
		h ^= boothId.hashCode();
		h *= 1000003;
		h ^= notes.hashCode();
		h *= 1000003;
		h ^= endTime.hashCode();
		h *= 1000003;
		h ^= title.hashCode();
		h *= 1000003;
		h ^= message.hashCode();
		return h;
	}

	/**
	 * Mutable and unchecked until build(). Setters accept null and simply overwrite, so a value
	 * can be cleared or replaced before building. Nothing is reset by build(), so the same Builder
	 * can be built more than once.
	 */
	static final class Builder extends AppointmentRequest.Builder
	{
		private String coId;
		private String appointmentType;
		private String id;
		private String startTime;
		private Integer status;
		private String boothId;
		private String notes;
		private String endTime;
		private String title;
		private String message;

		@Override
		public AppointmentRequest.Builder setCoId(String coId)
		{
			this.coId = coId;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setAppointmentType(String appointmentType)
		{
			this.appointmentType = appointmentType;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setId(String id)
		{
			this.id = id;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setStartTime(String startTime)
		{
			this.startTime = startTime;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setStatus(Integer status)
		{
			this.status = status;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setBoothId(String boothId)
		{
			this.boothId = boothId;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setNotes(String notes)
		{
			this.notes = notes;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setEndTime(String endTime)
		{
			this.endTime = endTime;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setTitle(String title)
		{
			this.title = title;
			return this;
		}

		@Override
		public AppointmentRequest.Builder setMessage(String message)
		{
			this.message = message;
			return this;
		}

		/**
		 * Appends the label of each null field, with a leading space, in field order, then throws
		 * once with all of them. For example, with coId and status unset the message is "Missing
		 * required properties: CoID Status".
		 */
		@Override
		public AppointmentRequest build()
		{
			String missing = "";
			if (this.coId == null)
			{
				missing += " CoID";
			}
			if (this.appointmentType == null)
			{
				missing += " AppointmentType";
			}
			if (this.id == null)
			{
				missing += " Id";
			}
			if (this.startTime == null)
			{
				missing += " StartTime";
			}
			if (this.status == null)
			{
				missing += " Status";
			}
			if (this.boothId == null)
			{
				missing += " BoothID";
			}
			if (this.notes == null)
			{
				missing += " Notes";
			}
			if (this.endTime == null)
			{
				missing += " EndTime";
			}
			if (this.title == null)
			{
				missing += " Title";
			}
			if (this.message == null)
			{
				missing += " Message";
			}
			if (!missing.isEmpty())
			{
				throw new IllegalStateException("Missing required properties:" + missing);
			}

			// All ten values are known to be non-null here, so the constructor's own null checks
			// cannot fire on this path.
			return new AutoValue_AppointmentPost(this.coId, this.appointmentType, this.id,
					this.startTime, this.status, this.boothId, this.notes, this.endTime, this.title, this.message);
		}
	}
}
