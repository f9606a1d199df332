-- Question bank, evaluation forms and data version (res/raw/miaxis_new).
-- answer is a bit mask: A=16, B=32, C=64, D=128.
CREATE TABLE question (
  _id INTEGER PRIMARY KEY,
  option_type INTEGER,
  media_type INTEGER,
  chapter INTEGER,
  question_label TEXT,
  question TEXT,
  media TEXT,
  answer INTEGER,
  option_a TEXT,
  option_b TEXT,
  option_c TEXT,
  option_d TEXT,
  explains TEXT,
  state INTEGER DEFAULT 0,
  subject INTEGER
);
CREATE TABLE mx_evaluate_info (
  EI_INNER_NUM TEXT,
  EI_EVA_TITLE TEXT,
  EI_PARENT_NUM TEXT
);
CREATE TABLE mx_evaluate_option (
  EO_INNER_NUM INTEGER,
  EO_OPTION_TEXT TEXT,
  EO_OPTION_VALUE TEXT,
  EO_EVA_ID TEXT
);
CREATE TABLE db_versions (
  id INTEGER PRIMARY KEY,
  version INTEGER
);
INSERT INTO db_versions VALUES (1, 1);
INSERT INTO question VALUES (1,0,0,1,'判断题','驾驶机动车上道路行驶，应当随车携带机动车驾驶证。',NULL,16,'正确','错误',NULL,NULL,'法规要求驾驶人随车携带驾驶证。',0,1);
INSERT INTO question VALUES (2,1,0,1,'单选题','初次申领的机动车驾驶证的实习期为多长时间？',NULL,16,'12个月','6个月','3个月','24个月','初次申领驾驶证后有12个月的实习期。',0,1);
INSERT INTO question VALUES (3,0,0,2,'判断题','红色信号灯亮时，车辆可以直行通过路口。',NULL,32,'正确','错误',NULL,NULL,'红灯亮时禁止通行。',0,1);
INSERT INTO question VALUES (4,1,1,2,'单选题','图中标志的含义是什么？','q_sign.png',32,'注意行人','禁止通行','停车让行','减速慢行','红圈白底为禁止通行标志。',0,1);
INSERT INTO question VALUES (5,0,0,3,'判断题','驾驶机动车在雨天行驶时应当降低车速。',NULL,16,'正确','错误',NULL,NULL,'雨天路面湿滑，应降低车速。',0,1);
INSERT INTO question VALUES (6,1,0,3,'单选题','夜间会车时应当如何使用灯光？',NULL,64,'使用远光灯','关闭所有灯光','距对向来车150米以外改用近光灯','使用雾灯','夜间会车应在150米以外改用近光灯。',0,1);
INSERT INTO question VALUES (7,0,0,4,'判断题','起步前应当观察车辆周围情况。',NULL,16,'正确','错误',NULL,NULL,'起步前要确认周围安全。',0,1);
INSERT INTO question VALUES (8,1,0,4,'单选题','行车中发现制动失灵时，首先应当怎样做？',NULL,128,'迅速跳车','猛打方向','关闭发动机','抢挂低速挡减速','制动失灵时应抢挂低速挡利用发动机制动减速。',0,1);
INSERT INTO question VALUES (9,0,0,7,'判断题','安全行车常识：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'安全行车常识的基本要求。',0,4);
INSERT INTO question VALUES (10,1,0,7,'单选题','安全行车常识：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (11,2,0,7,'多选题','安全行车常识：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (12,0,0,8,'判断题','文明行车常识：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'文明行车常识的基本要求。',0,4);
INSERT INTO question VALUES (13,1,0,8,'单选题','文明行车常识：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (14,2,0,8,'多选题','文明行车常识：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (15,0,0,9,'判断题','道路交通信号：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'道路交通信号的基本要求。',0,4);
INSERT INTO question VALUES (16,1,0,9,'单选题','道路交通信号：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (17,2,0,9,'多选题','道路交通信号：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (18,0,0,10,'判断题','恶劣气候驾驶：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'恶劣气候驾驶的基本要求。',0,4);
INSERT INTO question VALUES (19,1,0,10,'单选题','恶劣气候驾驶：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (20,2,0,10,'多选题','恶劣气候驾驶：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (21,0,0,11,'判断题','紧急情况避险：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'紧急情况避险的基本要求。',0,4);
INSERT INTO question VALUES (22,1,0,11,'单选题','紧急情况避险：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (23,2,0,11,'多选题','紧急情况避险：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (24,0,0,12,'判断题','交通事故救护：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'交通事故救护的基本要求。',0,4);
INSERT INTO question VALUES (25,1,0,12,'单选题','交通事故救护：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (26,2,0,12,'多选题','交通事故救护：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (27,0,0,13,'判断题','危险化学品常识：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'危险化学品常识的基本要求。',0,4);
INSERT INTO question VALUES (28,1,0,13,'单选题','危险化学品常识：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (29,2,0,13,'多选题','危险化学品常识：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO question VALUES (30,0,0,14,'判断题','典型事故案例：驾驶人应当遵守交通规则，谨慎驾驶。',NULL,16,'正确','错误',NULL,NULL,'典型事故案例的基本要求。',0,4);
INSERT INTO question VALUES (31,1,0,14,'单选题','典型事故案例：遇到行人横过道路时应当怎样做？',NULL,32,'鸣喇叭催促','停车让行','加速通过','绕行通过','应当停车让行人先行。',0,4);
INSERT INTO question VALUES (32,2,0,14,'多选题','典型事故案例：下列哪些做法是正确的？',NULL,80,'保持安全车距','随意变更车道','提前减速观察','占用应急车道','正确的做法是A和C。',0,4);
INSERT INTO mx_evaluate_info VALUES ('0101','教学质量','01');
INSERT INTO mx_evaluate_info VALUES ('0102','服务态度','01');
INSERT INTO mx_evaluate_info VALUES ('0201','教学质量','02');
INSERT INTO mx_evaluate_info VALUES ('0202','服务质量','02');
INSERT INTO mx_evaluate_info VALUES ('0203','培训条件','02');
INSERT INTO mx_evaluate_info VALUES ('010101','教练讲解是否清楚','0101');
INSERT INTO mx_evaluate_info VALUES ('010102','教练示范是否规范','0101');
INSERT INTO mx_evaluate_info VALUES ('010201','教练是否守时','0102');
INSERT INTO mx_evaluate_info VALUES ('010202','教练态度是否友好','0102');
INSERT INTO mx_evaluate_info VALUES ('020101','理论教学是否规范','0201');
INSERT INTO mx_evaluate_info VALUES ('020201','报名手续是否便捷','0202');
INSERT INTO mx_evaluate_info VALUES ('020301','训练场地和车辆是否完好','0203');
INSERT INTO mx_evaluate_option VALUES (1,'满意','5','010101');
INSERT INTO mx_evaluate_option VALUES (2,'一般','3','010101');
INSERT INTO mx_evaluate_option VALUES (3,'不满意','1','010101');
INSERT INTO mx_evaluate_option VALUES (4,'满意','5','010102');
INSERT INTO mx_evaluate_option VALUES (5,'一般','3','010102');
INSERT INTO mx_evaluate_option VALUES (6,'不满意','1','010102');
INSERT INTO mx_evaluate_option VALUES (7,'满意','5','010201');
INSERT INTO mx_evaluate_option VALUES (8,'一般','3','010201');
INSERT INTO mx_evaluate_option VALUES (9,'不满意','1','010201');
INSERT INTO mx_evaluate_option VALUES (10,'满意','5','010202');
INSERT INTO mx_evaluate_option VALUES (11,'一般','3','010202');
INSERT INTO mx_evaluate_option VALUES (12,'不满意','1','010202');
INSERT INTO mx_evaluate_option VALUES (13,'满意','5','020101');
INSERT INTO mx_evaluate_option VALUES (14,'一般','3','020101');
INSERT INTO mx_evaluate_option VALUES (15,'不满意','1','020101');
INSERT INTO mx_evaluate_option VALUES (16,'满意','5','020201');
INSERT INTO mx_evaluate_option VALUES (17,'一般','3','020201');
INSERT INTO mx_evaluate_option VALUES (18,'不满意','1','020201');
INSERT INTO mx_evaluate_option VALUES (19,'满意','5','020301');
INSERT INTO mx_evaluate_option VALUES (20,'一般','3','020301');
INSERT INTO mx_evaluate_option VALUES (21,'不满意','1','020301');
