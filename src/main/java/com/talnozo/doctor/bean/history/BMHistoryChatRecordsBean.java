/*
 * Holds one page of stored chat messages as a page count and a list of rows. Each row names the
 * sender, direction, element type and time, and keeps its content in one of two nested shapes:
 * payload for text, image and voice bodies, and virtualDom for parsed custom messages. In
 * virtualDom, TextDTO.key names the card and ContentDTO carries that card's fields. Nothing in the
 * bean ties type to the shape that is filled, so code reading a row checks the shape it needs for
 * null.
 */
package com.talnozo.doctor.bean.history;

import com.talnozo.doctor.bean.BMChatHealthReportBean;

import java.util.List;

/**
 * One page of a conversation's stored IM messages.
 */
public class BMHistoryChatRecordsBean {
    /**
     * An int, so 0 when never set, the same value a reply with no pages would give.
     */
    private int totalPage;
    /**
     * Null when never set; an empty page and a missing list are different cases for a caller that
     * iterates it.
     */
    private List<HistoryRecordBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<HistoryRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<HistoryRecordBean> rows) {
        this.rows = rows;
    }

    /**
     * One stored message. type is the IM element type (TIMTextElem, TIMImageElem, TIMSoundElem,
     * TIMCustomElem ...); flow is "out" for messages this account sent; from is the sender id,
     * whose prefix (IM, AS, DC) tells patient, assistant and doctor apart.
     */
    public static class HistoryRecordBean {
        /**
         * A role check such as from.startsWith("DC") throws NullPointerException when from is
         * null, so guard it first.
         */
        private String from;
        /**
         * Compare as "out".equals(flow), so a null flow reads as not sent by this account rather
         * than throwing.
         */
        private String flow;
        /**
         * Element type names are plain strings; compare them with equals, since == on separately
         * created strings compares references.
         */
        private String type;
        /**
         * Kept as text exactly as received; nothing in the bean parses it or orders rows by it.
         */
        private String time;
        /**
         * Both shapes are null until set, so a reader checks the one it needs before use.
         */
        private PayloadDTO payload;
        private VirtualDomDTO virtualDom;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public PayloadDTO getPayload() {
            return payload;
        }

        public void setPayload(PayloadDTO payload) {
            this.payload = payload;
        }

        public VirtualDomDTO getVirtualDom() {
            return virtualDom;
        }

        public void setVirtualDom(VirtualDomDTO virtualDom) {
            this.virtualDom = virtualDom;
        }

        /**
         * Body of plain text, image and voice messages.
         */
        public static class PayloadDTO {
            private String text;
            /**
             * A primitive int, so when absent it reads 0 and cannot be told apart from a real
             * zero.
             */
            private int second;
            private String voiceUrl;
            /**
             * Null when never set; each element holds one image's url with its width and height.
             */
            private List<ImageInfoArrayDTO> imageInfoArray;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public List<ImageInfoArrayDTO> getImageInfoArray() {
                return imageInfoArray;
            }

            public void setImageInfoArray(List<ImageInfoArrayDTO> imageInfoArray) {
                this.imageInfoArray = imageInfoArray;
            }

            public static class ImageInfoArrayDTO {
                private String url;
                /**
                 * Width and height are ints and read 0 when absent, so a ratio such as width /
                 * (float) height becomes Infinity for height 0, and the integer division width /
                 * height throws ArithmeticException; check both before using them.
                 */
                private int width;
                private int height;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }
        }

        /**
         * Parsed custom message; name is "custom" for cards and tips.
         */
        public static class VirtualDomDTO {
            /**
             * Compare with "custom".equals(name) so a null name does not throw.
             */
            private String name;
            /**
             * Holds a TextDTO object with key and content, not a string.
             */
            private TextDTO text;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public TextDTO getText() {
                return text;
            }

            public void setText(TextDTO text) {
                this.text = text;
            }

            /**
             * key names the card or tip kind, e.g. health_summaryCard or health_prescriptionCard.
             */
            public static class TextDTO {
                /**
                 * Plain string; compare with equals against the card kind, as
                 * "health_summaryCard".equals(key), which stays false for a null key.
                 */
                private String key;
                /**
                 * Null until set, so reading any card field goes through a null check on content
                 * first.
                 */
                private ContentDTO content;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public ContentDTO getContent() {
                    return content;
                }

                public void setContent(ContentDTO content) {
                    this.content = content;
                }

                /**
                 * Union of the fields every card kind carries; each card reads only its own.
                 */
                public static class ContentDTO {
                    /**
                     * The Integer ids here and below stay null unless set, so unboxing one into an
                     * int throws NullPointerException; check each for null before use.
                     */
                    private Integer id;
                    private Integer consultationId;
                    /**
                     * A display name string; the matching consultationId is boxed and set
                     * separately.
                     */
                    private String consultationTypeName;
                    /**
                     * A card-level string, separate from the row's IM element type in
                     * HistoryRecordBean.
                     */
                    private String type;
                    /**
                     * content, detail, desc and illnessDesc are four separate text fields; the
                     * bean never falls back from one to another.
                     */
                    private String content;
                    private String detail;
                    private String desc;
                    private String illnessDesc;
                    /**
                     * Start and end times are kept as text; nothing here parses or compares them.
                     */
                    private String startTime;
                    private String endTime;
                    private String patientName;
                    private String patientSex;
                    /**
                     * A primitive int, unlike the boxed ids, so a card without an age reads 0
                     * rather than null.
                     */
                    private int patientAge;
                    /**
                     * doctorName and name are separate fields; nothing here copies one into the
                     * other.
                     */
                    private String doctorName;
                    private String name;
                    private String doctorTitleName;
                    /**
                     * Profile texts are kept as received; goodAt is a single string, not a list.
                     */
                    private String hospitalName;
                    private String goodAt;
                    /**
                     * File address and report fields are plain strings, null unless set.
                     */
                    private String fileUrlInOss;
                    private String medicalReport;
                    private String medicalReportName;
                    private Integer physiotherapySheetId;
                    /**
                     * productId is boxed and may be null while productTitle is set, since the two
                     * are set independently.
                     */
                    private Integer productId;
                    private String productTitle;
                    private String imageUrl;
                    /**
                     * Unlike the boxed ids, questionnaireId is a primitive int and reads 0 when
                     * absent, so 0 is the only sign that no questionnaire id came with the card.
                     */
                    private int questionnaireId;
                    /**
                     * A list of strings, null when never set.
                     */
                    private List<String> checkImgList;
                    /**
                     * A string code compared with equals, so a null code matches nothing.
                     */
                    private String serviceCode;
                    /**
                     * A single nested object with a name and an index string; it is null unless
                     * set, so norm.getNormName() needs a null check on norm.
                     */
                    private NormDTO norm;
                    /**
                     * Typed with BMChatHealthReportBean.Content.ReportList, so this field's shape
                     * follows that class: a change there changes what this list holds.
                     */
                    private List<BMChatHealthReportBean.Content.ReportList> reportList;

                    public Integer getId() {
                        return id;
                    }

                    public void setId(Integer id) {
                        this.id = id;
                    }

                    public Integer getConsultationId() {
                        return consultationId;
                    }

                    public void setConsultationId(Integer consultationId) {
                        this.consultationId = consultationId;
                    }

                    public String getConsultationTypeName() {
                        return consultationTypeName;
                    }

                    public void setConsultationTypeName(String consultationTypeName) {
                        this.consultationTypeName = consultationTypeName;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getDetail() {
                        return detail;
                    }

                    public void setDetail(String detail) {
                        this.detail = detail;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public String getIllnessDesc() {
                        return illnessDesc;
                    }

                    public void setIllnessDesc(String illnessDesc) {
                        this.illnessDesc = illnessDesc;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public String getPatientName() {
                        return patientName;
                    }

                    public void setPatientName(String patientName) {
                        this.patientName = patientName;
                    }

                    public String getPatientSex() {
                        return patientSex;
                    }

                    public void setPatientSex(String patientSex) {
                        this.patientSex = patientSex;
                    }

                    public int getPatientAge() {
                        return patientAge;
                    }

                    public void setPatientAge(int patientAge) {
                        this.patientAge = patientAge;
                    }

                    public String getDoctorName() {
                        return doctorName;
                    }

                    public void setDoctorName(String doctorName) {
                        this.doctorName = doctorName;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDoctorTitleName() {
                        return doctorTitleName;
                    }

                    public void setDoctorTitleName(String doctorTitleName) {
                        this.doctorTitleName = doctorTitleName;
                    }

                    public String getHospitalName() {
                        return hospitalName;
                    }

                    public void setHospitalName(String hospitalName) {
                        this.hospitalName = hospitalName;
                    }

                    public String getGoodAt() {
                        return goodAt;
                    }

                    public void setGoodAt(String goodAt) {
                        this.goodAt = goodAt;
                    }

                    public String getFileUrlInOss() {
                        return fileUrlInOss;
                    }

                    public void setFileUrlInOss(String fileUrlInOss) {
                        this.fileUrlInOss = fileUrlInOss;
                    }

                    public String getMedicalReport() {
                        return medicalReport;
                    }

                    public void setMedicalReport(String medicalReport) {
                        this.medicalReport = medicalReport;
                    }

                    public String getMedicalReportName() {
                        return medicalReportName;
                    }

                    public void setMedicalReportName(String medicalReportName) {
                        this.medicalReportName = medicalReportName;
                    }

                    public Integer getPhysiotherapySheetId() {
                        return physiotherapySheetId;
                    }

                    public void setPhysiotherapySheetId(Integer physiotherapySheetId) {
                        this.physiotherapySheetId = physiotherapySheetId;
                    }

                    public Integer getProductId() {
                        return productId;
                    }

                    public void setProductId(Integer productId) {
                        this.productId = productId;
                    }

                    public String getProductTitle() {
                        return productTitle;
                    }

                    public void setProductTitle(String productTitle) {
                        this.productTitle = productTitle;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public int getQuestionnaireId() {
                        return questionnaireId;
                    }

                    public void setQuestionnaireId(int questionnaireId) {
                        this.questionnaireId = questionnaireId;
                    }

                    public List<String> getCheckImgList() {
                        return checkImgList;
                    }

                    public void setCheckImgList(List<String> checkImgList) {
                        this.checkImgList = checkImgList;
                    }

                    public String getServiceCode() {
                        return serviceCode;
                    }

                    public void setServiceCode(String serviceCode) {
                        this.serviceCode = serviceCode;
                    }

                    public NormDTO getNorm() {
                        return norm;
                    }

                    public void setNorm(NormDTO norm) {
                        this.norm = norm;
                    }

                    public List<BMChatHealthReportBean.Content.ReportList> getReportList() {
                        return reportList;
                    }

                    public void setReportList(List<BMChatHealthReportBean.Content.ReportList> reportList) {
                        this.reportList = reportList;
                    }

                    public static class NormDTO {
                        private String normName;
                        /**
                         * anomalyIndex is a String, not a number; parsing it with
                         * Double.parseDouble throws NumberFormatException on text that is not
                         * numeric.
                         */
                        private String anomalyIndex;

                        public String getNormName() {
                            return normName;
                        }

                        public void setNormName(String normName) {
                            this.normName = normName;
                        }

                        public String getAnomalyIndex() {
                            return anomalyIndex;
                        }

                        public void setAnomalyIndex(String anomalyIndex) {
                            this.anomalyIndex = anomalyIndex;
                        }
                    }
                }
            }
        }
    }
}
