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
-- The rest of the bank, enough for a full mock paper (db/LocalDatabase.queryExamQuestions):
-- 科目一 40 true/false and 60 single-choice, 科目四 at least 22 of each (its 6 multiple-choice are
-- above). Each generated row takes its chapter's topic and, in turn, one of four items below.
CREATE TEMP TABLE topic (chapter INTEGER, name TEXT);
INSERT INTO topic VALUES (1,'道路交通安全、法规和规章'),(2,'道路交通信号'),(3,'安全行车、文明驾驶基础知识'),
  (4,'机动车驾驶操作相关基础知识'),(7,'违法行为综合判断与案例分析'),(8,'安全行车常识'),
  (9,'常见交通标志、标线和交通手势辨识'),(10,'驾驶职业道德和文明驾驶常识'),(11,'恶劣气候和复杂道路条件下驾驶常识'),
  (12,'紧急情况下避险常识'),(13,'交通事故救护及常见危化品处置常识'),(14,'防预性驾驶原则');
CREATE TEMP TABLE judge (k INTEGER, text TEXT, answer INTEGER, explains TEXT);
INSERT INTO judge VALUES (0,'驾驶机动车通过人行横道时应当减速慢行。',16,'通过人行横道应当减速慢行，遇行人正在通过时停车让行。'),
  (1,'驾驶机动车在高速公路上可以倒车。',32,'在高速公路上禁止倒车、逆行和掉头。'),
  (2,'饮酒后不得驾驶机动车。',16,'饮酒后驾驶机动车是违法行为。'),
  (3,'驾驶机动车时可以拨打手持电话。',32,'驾驶时拨打手持电话会分散注意力，是违法行为。');
CREATE TEMP TABLE choice (k INTEGER, text TEXT, answer INTEGER, a TEXT, b TEXT, c TEXT, d TEXT, explains TEXT);
INSERT INTO choice VALUES (0,'机动车在道路上发生故障需要停车排除时，应当怎样做？',16,'开启危险报警闪光灯','继续行驶','在车道内随意停车','关闭所有灯光','故障停车应当开启危险报警闪光灯，并在来车方向设置警告标志。'),
  (1,'行经没有交通信号的人行横道，遇行人正在通过时应当怎样做？',32,'鸣喇叭催促','停车让行','加速通过','绕行通过','遇行人正在通过人行横道时应当停车让行。'),
  (2,'连续驾驶机动车超过4小时，应当停车休息不少于多长时间？',64,'5分钟','10分钟','20分钟','60分钟','连续驾驶超过4小时应当停车休息，时间不少于20分钟。'),
  (3,'在雾天行驶时，应当开启什么灯光？',128,'远光灯','倒车灯','不开灯','雾灯和危险报警闪光灯','雾天行驶应当开启雾灯和危险报警闪光灯。');
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 35)
INSERT INTO question (option_type, media_type, chapter, question_label, question, answer, option_a, option_b, explains, subject)
SELECT 0, 0, chapter, '判断题', name || '：' || text, answer, '正确', '错误', explains, 1
FROM n JOIN topic ON chapter = 1 + i % 4 JOIN judge ON k = i / 4 % 4;
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 55)
INSERT INTO question (option_type, media_type, chapter, question_label, question, answer, option_a, option_b, option_c, option_d, explains, subject)
SELECT 1, 0, chapter, '单选题', name || '：' || text, answer, a, b, c, d, explains, 1
FROM n JOIN topic ON chapter = 1 + i % 4 JOIN choice ON k = i / 4 % 4;
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 15)
INSERT INTO question (option_type, media_type, chapter, question_label, question, answer, option_a, option_b, explains, subject)
SELECT 0, 0, chapter, '判断题', name || '：' || text, answer, '正确', '错误', explains, 4
FROM n JOIN topic ON chapter = 7 + i / 2 JOIN judge ON k = i % 4;
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 15)
INSERT INTO question (option_type, media_type, chapter, question_label, question, answer, option_a, option_b, option_c, option_d, explains, subject)
SELECT 1, 0, chapter, '单选题', name || '：' || text, answer, a, b, c, d, explains, 4
FROM n JOIN topic ON chapter = 7 + i / 2 JOIN choice ON k = i % 4;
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
